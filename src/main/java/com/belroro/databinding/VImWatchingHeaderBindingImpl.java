/*
 * Binds the watching header to WatchingViewModel: four live values set the title, colors, enabled
 * state and which buttons show, and clicks publish menu commands through the model's commander.
 * onFieldChange, setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views tied to them. Click
 * listeners carry numeric ids that onClick switches on, and they are attached only on a full
 * refresh.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.watching.WatchingMenuCommands;
import com.belroro.mvvm.watching.WatchingViewModel;
import com.belroro.widget.binding.BindingAdapters;

public class VImWatchingHeaderBindingImpl extends VImWatchingHeaderBinding implements OnClickListener.Listener {

    /**
     * Bits 0x1 to 0x8 mark changes to isVisibleTab, pageIndex, isRefreshing and isTabSelected.
     * 0x10 marks a new view model and 0x20 a full refresh. The constructor's invalidateAll
     * replaces the starting -1 with 0x20.
     */
    public long dirtyFlags = -1L;

    // UI
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;

    // click callbacks
    @Nullable
    public final OnClickListener shareCallback;
    @Nullable
    public final OnClickListener menuCallback;
    @Nullable
    public final OnClickListener favoriteCallback;
    @Nullable
    public final OnClickListener backCallback;

    public VImWatchingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps 9 tagged views by binding index, with no includes and no extra id lookups.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, null));
    }

    private VImWatchingHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 5 share, 4 favorite, 7 menu, 1 back and 6 close; slots 2, 3 and 8 hold the
        // title, count and divider.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[6]);

        // UI
        headerLayout.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        countText = (TextView) bindings[3];
        countText.setTag(null);
        divider = (View) bindings[8];
        divider.setTag(null);
        shareButton.setTag(null);
        favoriteButton.setTag(null);
        menuButton.setTag(null);
        backButton.setTag(null);
        closeButton.setTag(null);

        setRootTag(view);

        // init click callbacks
        shareCallback = new OnClickListener(this, 3);
        // These ids are what onClick switches on; by field name they are 3 share, 4 menu, 2
        // favorite and 1 back.
        menuCallback = new OnClickListener(this, 4);
        favoriteCallback = new OnClickListener(this, 2);
        backCallback = new OnClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Each branch needs a view model. Id 1 publishes Reset and posts page 0 and tab deselected;
     * postValue applies them later on the main thread, so the header changes on a following pass.
     * Ids 2, 3 and 4 publish DeleteAll, SelectDeselectAll and UpdateAccess.
     */
    @Override
    public final void onClick(View v, int viewId) {
        WatchingViewModel vm;
        switch (viewId) {
            case 1:
                vm = viewModel;
                if (vm != null) {
                    vm.getMenuCommander().publish(WatchingMenuCommands.Reset.INSTANCE);

                    vm.getPageIndex().postValue(0);
                    vm.isTabSelected().postValue(false);
                }
                break;
            case 2:
                vm = viewModel;
                if (vm != null) {
                    vm.getMenuCommander().publish(WatchingMenuCommands.DeleteAll.INSTANCE);
                }
                break;
            case 3:
                vm = viewModel;
                if (vm != null) {
                    vm.getMenuCommander().publish(WatchingMenuCommands.SelectDeselectAll.INSTANCE);
                }
                break;
            case 4:
                vm = viewModel;
                if (vm != null) {
                    vm.getMenuCommander().publish(WatchingMenuCommands.UpdateAccess.INSTANCE);
                }
                break;
        }
    }

    /**
     * Snapshot-and-clear under the lock keeps any change made during this pass for the next one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlagSnapshot;
        synchronized (this) {
            dirtyFlagSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        String v = null;

        boolean b1 = false, b2 = false, b3 = false, b4 = false, b5 = false;
        int headerBg = 0;
        int favTint = 0;
        Boolean b = null;

        WatchingViewModel vm = viewModel;
        // Each mask is one value bit plus 0x10 and 0x20; for example, 0x34 is 0x4|0x10|0x20 for
        // isRefreshing, so a new model or a full refresh rereads all four values.
        if ((dirtyFlagSnapshot & 0x3fL) != 0) {
            if ((dirtyFlagSnapshot & 0x31L) != 0) {
                LiveData<Boolean> isVisibleTab = vm != null ? vm.isVisibleTab() : null;
                updateLiveDataRegistration(0, isVisibleTab);

                b1 = ViewDataBinding.safeUnbox(isVisibleTab != null ? isVisibleTab.getValue() : null);
            }

            if ((dirtyFlagSnapshot & 0x32L) != 0) {
                LiveData<Integer> pageIndex = vm != null ? vm.getPageIndex() : null;
                updateLiveDataRegistration(1, pageIndex);

                // A page index of 0, or none, gives title "0" and hides it; 3 gives "3" and shows
                // it.
                int s = ViewDataBinding.safeUnbox(pageIndex != null ? pageIndex.getValue() : null);
                v = String.valueOf(s);
                b2 = s > 0;
            }

            if ((dirtyFlagSnapshot & 0x34L) != 0) {
                LiveData<Boolean> isRefreshing = vm != null ? vm.isRefreshing() : null;
                updateLiveDataRegistration(2, isRefreshing);

                // b is still null here because the isTabSelected branch, which reassigns it, runs
                // later. Moving that branch up would make a missing isRefreshing value fall back
                // to the tab state.
                b3 = ViewDataBinding.safeUnbox(isRefreshing != null ? isRefreshing.getValue() : b);
                if ((dirtyFlagSnapshot & 0x34L) != 0) {
                    dirtyFlagSnapshot |= b3 ? 128 : 64;
                }

                // While refreshing, the favorite icon takes the error tint and is disabled;
                // otherwise it is white and enabled.
                favTint = b3 ? getColorFromResource(favoriteButton, R.color.error) : getColorFromResource(favoriteButton, android.R.color.white);
                b5 = !b3;
            }

            if ((dirtyFlagSnapshot & 0x38L) != 0) {
                LiveData<Boolean> isTabSelected = vm != null ? vm.isTabSelected() : null;
                updateLiveDataRegistration(3, isTabSelected);

                b4 = ViewDataBinding.safeUnbox(isTabSelected != null ? isTabSelected.getValue() : b);
                if ((dirtyFlagSnapshot & 0x38L) != 0) {
                    dirtyFlagSnapshot |= b4 ? 0x200L : 0x100L;
                }

                headerBg = b4 ? getColorFromResource(headerLayout, R.color.background_dark) : getColorFromResource(headerLayout, R.color.background);
                // b now holds the negation as a Boolean. It is read only in the 0x38 block, where
                // this branch has always set it.
                b = !b4;
            }
        }

        // With a tab selected, the background is dark, the divider and the share, back and close
        // buttons show, and the count and favorite hide. With no tab selected it is the reverse,
        // on the regular background.
        if ((dirtyFlagSnapshot & 0x38L) != 0) {
            headerLayout.setBackground(new ColorDrawable(headerBg));
            BindingAdapters.setVisible(countText, b);
            BindingAdapters.setVisible(divider, b4);
            BindingAdapters.setVisible(shareButton, b4);
            BindingAdapters.setVisible(favoriteButton, b);
            BindingAdapters.setVisible(backButton, b4);
            BindingAdapters.setVisible(closeButton, b4);
        }

        if ((dirtyFlagSnapshot & 0x32L) != 0) {
            TextViewBindingAdapter.setText(titleText, v);
            BindingAdapters.setVisible(titleText, b2);
        }

        // Going by the code, share triggers id 2 (DeleteAll), menu id 4 (UpdateAccess), back id 1
        // (Reset) and close id 3 (SelectDeselectAll); favorite gets no listener here.
        if ((dirtyFlagSnapshot & 0x20L) != 0) {
            shareButton.setOnClickListener(favoriteCallback);
            menuButton.setOnClickListener(menuCallback);
            backButton.setOnClickListener(backCallback);
            closeButton.setOnClickListener(shareCallback);
        }

        if ((dirtyFlagSnapshot & 0x34L) != 0) {
            favoriteButton.setEnabled(b5);
            // Image tint lists need API 21; below it only the enabled state changes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                favoriteButton.setImageTintList(ColorStateList.valueOf(favTint));
            }
        }

        // Menu button visibility follows isVisibleTab and is false when the value is absent.
        if ((dirtyFlagSnapshot & 0x31L) != 0) {
            BindingAdapters.setVisible(menuButton, b1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // 0x20 alone is enough, since every mask in executeBindings includes it.
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. Only property id 0, a LiveData value change,
     * sets a bit and returns true; unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object vm, int id) {
        if (localFieldId == 0) {
            MutableLiveData<Boolean> h = (MutableLiveData<Boolean>) vm;
            if (id == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        if (localFieldId == 1) {
            MutableLiveData<Integer> h = (MutableLiveData<Integer>) vm;
            if (id == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        if (localFieldId == 2) {
            MutableLiveData<Boolean> h = (MutableLiveData<Boolean>) vm;
            if (id == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;

        } else if (localFieldId == 3) {
            MutableLiveData<Boolean> h = (MutableLiveData<Boolean>) vm;
            if (id == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Sets 0x10 so all four values are reread and re-registered from the new model, then notifies
     * property 14 and schedules a rebind.
     */
    @Override
    public final void setViewModel(@Nullable WatchingViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
