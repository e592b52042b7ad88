/*
 * Binds a WatchingDownloadEpisodesViewModel to an eight-slot episodes layout: the model's
 * button-visibility and button-text LiveData drive actionText, its title drives messageText, and
 * the model itself is handed to the included header binding. dirtyFlags holds what changed:
 * LiveData callbacks and setViewModel OR bits in, and executeBindings takes and clears them, then
 * refreshes only the matching views. Taps on actionText come back through onClick.
 * setLifecycleOwner, invalidateAll and hasPendingBindings are passed on to the header so both
 * bindings move together.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;


public class FmtImWatchingDownloadEpisodesBindingImpl extends FmtImWatchingDownloadEpisodesBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots; slot 0, the root, includes the header layout, whose binding lands
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includeLayoutNames = {"v_im_watching_download_episodes_header"};
        int[] includeLayoutIds = {3};
        int[] includeLayoutRes = {2131558723};
        sIncludes.setIncludes(0, includeLayoutNames, includeLayoutIds, includeLayoutRes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363247, 4);
        sViewsWithIds.put(2131363246, 5);
        sViewsWithIds.put(2131363250, 6);
        sViewsWithIds.put(2131363249, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final OnClickListener callback;
    /**
     * Bits: 1 button visibility, 2 button text, 4 header, 8 title, 16 view model, 32 full rebind;
     * the constructor's invalidateAll replaces the starting -1 with 32.
     */
    public long dirtyFlags = -1L;

    public FmtImWatchingDownloadEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FmtImWatchingDownloadEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 root, 1 messageText, 2 actionText, 3 header, 4 scroll
        // view, 5 episodesList, 6 container, 7 adaptive layout.
        super(bindingComponent, root, (VImWatchingDownloadEpisodesHeaderBinding) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[2], (FrameLayout) bindings[6], (TextView) bindings[1]);
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        AdaptiveConstraintLayout adaptiveLayout = (AdaptiveConstraintLayout) bindings[7];
        // the included header binding reports its changes to this binding
        ViewDataBinding headerBinding = this.header;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // Source id 1 is the only click source, so onClick does not need to check it.
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchingDownloadEpisodesViewModel viewModel = this.viewModel;
        MutableSafeLiveData<String> viewModel_title = null;
        String viewModelTitle = null;
        boolean android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = false;
        String viewModelSerialBtnTextGetValue = null;

        // 59 is 32|16|8|2|1, every bit whose data must be re-read; bit 4 is not in it because the
        // header is brought up to date through executeBindingsOn below.
        if ((dirtyFlags & 59) != 0) {


            // 49 is 32|16|1: a new model or a full rebind re-reads the visibility source, not only
            // a change in it.
            if ((dirtyFlags & 49) != 0) {

                LiveData viewModel_serialTextBtnVisibility = null;
                if (viewModel != null) {
                    viewModel_serialTextBtnVisibility = viewModel.getSerialBtnVisible();
                }
                // Moves the slot 0 observer onto the current LiveData, or drops it when there is
                // no model, so later changes reach onFieldChange with id 0.
                this.updateLiveDataRegistration(0, viewModel_serialTextBtnVisibility);


                // safeUnbox turns a null Boolean into false, so with no model or no value
                // actionText ends up hidden.
                android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = safeUnbox((viewModel_serialTextBtnVisibility != null) ? (Boolean) viewModel_serialTextBtnVisibility.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {

                LiveData viewModel_serialTextBtnText = null;
                if (viewModel != null) {
                    viewModel_serialTextBtnText = viewModel.getSerialBtnText();
                }
                this.updateLiveDataRegistration(1, viewModel_serialTextBtnText);
                if (viewModel_serialTextBtnText != null) {
                    viewModelSerialBtnTextGetValue = (String) viewModel_serialTextBtnText.getValue();
                }
            }
            // 56 is 32|16|8. Example: a title change alone gives flags 8, which passes 59 and 56
            // but not 49 or 50, so only messageText is rewritten.
            if ((dirtyFlags & 56) != 0) {


                if (viewModel != null) {
                    viewModel_title = viewModel.getTitle();
                }
                this.updateLiveDataRegistration(3, viewModel_title);
                if (viewModel_title != null) {
                    viewModelTitle = viewModel_title.getValue();
                }
            }
        }


        // 48 is 32|16: the header gets the model only when it is replaced or on a full rebind, and
        // a null model is passed on as well.
        if ((dirtyFlags & 48) != 0) {
            this.header.setViewModel(viewModel);
        }
        // Bit 32 is set by invalidateAll, so insets and the click listener are applied once per
        // full rebind rather than on each data change.
        if ((dirtyFlags & 32) != 0) {
            BindingAdapters.applySystemBarInsets(this.rootLayout, true, false);
            this.actionText.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelSerialBtnTextGetValue);
        }
        if ((dirtyFlags & 49) != 0) {

            BindingAdapters.setVisible(this.actionText, android_databinding_adapters_CompoundButtonBindingAdapter_setChecked);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitle);
        }
        // Runs the header's pending bindings inside this pass so both bindings are current when it
        // ends.
        executeBindingsOn(this.header);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 32 is in every mask that executeBindings tests, so the next pass
            // refreshes all views.
            this.dirtyFlags = 32L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onFieldChangeViewModelSerialTextBtnVisibility(LiveData id, int viewModelSerialTextBtnVisibilitys) {
        // fieldId 0 reports a change to the whole observed value, which is how LiveData updates
        // arrive; any other id leaves the flags alone and returns false.
        if (viewModelSerialTextBtnVisibilitys == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeViewModelSerialTextBtnText(LiveData id, int viewModelSerialTextBtnTexts) {
        if (viewModelSerialTextBtnTexts == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFieldChangeViewModelSerialTextBtnVisibility((LiveData) object, fieldId);
            }
            case 1: {
                return onFieldChangeViewModelSerialTextBtnText((LiveData) object, fieldId);
            }
            case 2: {
                return onFieldChangeHeader((VImWatchingDownloadEpisodesHeaderBinding) object, fieldId);
            }
            case 3: {
                return onFieldChangeViewModelTitle((MutableSafeLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onFieldChangeViewModelTitle(MutableSafeLiveData id, int viewModelTitles) {
        if (viewModelTitles == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeHeader(VImWatchingDownloadEpisodesHeaderBinding id, int headers) {
        // Bit 4 makes hasPendingBindings report work; the header's views are refreshed through
        // executeBindingsOn rather than through this bit.
        if (headers == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable WatchingDownloadEpisodesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {

        WatchingDownloadEpisodesViewModel viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.navigateToSeries();
        }
    }
}
