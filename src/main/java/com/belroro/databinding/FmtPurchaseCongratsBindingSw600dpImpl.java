/*
 * Binds a purchase-congratulations layout to a PurchaseCongratsViewModel. Six LiveData values on
 * the view model are each observed under a local field id, and a change to one of them sets one
 * bit in mDirtyFlags. setViewModel and invalidateAll set two more bits. The pending rebind then
 * runs executeBindings, which takes and clears the flags under the lock, re-reads only the values
 * whose bits call for it, and pushes them into the header, title, subtitle, gradient, clipped
 * layout and action button. A tap on the action button comes back through onClick and calls onExit
 * on whatever view model is current.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.congrats.PurchaseCongratsViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.headers.flow.AuthFlowItem;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the single OnClickListener held in mCallback can route
 * taps back to onClick together with its local id.
 */
public class FmtPurchaseCongratsBindingSw600dpImpl extends FmtPurchaseCongratsBinding implements OnClickListener.Listener {

    // views for binding
    @NonNull
    public final TextView mTitleView;
    /**
     * Filled from binding slot 5 and given the view model's subtitle text whenever bit 0x2, 0x40
     * or 0x80 is dirty.
     */
    @NonNull
    public final TextView mSubtitleView;
    /**
     * The only click callback here, created with local id 1. It is attached to actionButton only
     * during an invalidate-all pass, and onClick does not check the id because no other callback
     * exists.
     */
    @Nullable
    public final OnClickListener mCallback;
    // runtime
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Puts the containerLayout and clippedLayout ids into slots 7 and 8 of the 9-slot bindings
     * array, so mapBindings stores those views there alongside the slots it fills itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.containerLayout, 7);
        sViewsWithIds.put(R.id.clippedLayout, 8);
    }

    public FmtPurchaseCongratsBindingSw600dpImpl(@Nullable DataBindingComponent dataBindingComponent,
                                                 @NonNull View view) {
        // mapBindings returns an array of 9 entries (indices 0 to 8), which the private
        // constructor then unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private FmtPurchaseCongratsBindingSw600dpImpl(DataBindingComponent dataBindingComponent, View view,
                                                  Object[] bindings) {
        // The superclass receives the header from slot 1, the action button text view from slot 6,
        // the gradient from slot 3 and the clipped layout from slot 2. The constructor afterwards
        // reaches them as headerView, actionButton, gradientView and clippedLayout.
        super(dataBindingComponent, view,
                (AuthHeaderWithFlowView) bindings[1],
                (TextView) bindings[6],
                (OvalGradientView) bindings[3],
                (TopClippedConstraintLayout) bindings[2]
        );
        // mapBindings has already used the view tags to find these views, so they are cleared
        // here. The root view is then tagged with this binding so that it can be looked up from
        // the view.
        this.headerView.setTag(null);
        this.actionButton.setTag(null);
        this.gradientView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTitleView = (TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[5];
        this.mSubtitleView.setTag(null);
        this.clippedLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback = new OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, but this call replaces it with 0x80 before any
        // bindings have run. The first executeBindings therefore applies the fixed values and also
        // performs every LiveData read, because each read mask contains 0x80.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check happens under the same lock that the flag writers use, so a bit set on another
        // thread is seen here. No bits means there is nothing for executeBindings to apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any pending bits are dropped. That loses
            // nothing, since every mask in executeBindings includes 0x80 and still re-reads and
            // re-applies everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // selected item, 1 subtitle, 2 flow items, 3 title, 4 loading, 5 message. Returning true
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedItem((MutableSafeLiveData<AuthFlowItem>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((MutableSafeLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelFlowItems((MutableSafeLiveData<List<AuthFlowItem>>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((MutableSafeLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelScreenState((MutableSafeLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelMessage((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedItem(MutableSafeLiveData<AuthFlowItem> viewModelSelectedItem, int fieldId) {
        // Only a whole-object change (BR._all) marks the selected item dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableSafeLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlowItems(MutableSafeLiveData<List<AuthFlowItem>> viewModelFlowItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableSafeLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenState(MutableSafeLiveData<Boolean> viewModelScreenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(MutableSafeLiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PurchaseCongratsViewModel ViewModel) {
        // The field is stored before the 0x40 bit is set, so the next executeBindings reads the
        // new model. Since 0x40 appears in all six read masks, every LiveData is re-read and its
        // registration moved to the new model's instances.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change arriving while the
            // views are being updated sets fresh bits, and those are handled by a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseCongratsViewModel viewModel = this.mViewModel;
        AuthFlowItem viewModelSelectedItemGetValue = null;
        String viewModelSubtitleGetValue = null;
        List<AuthFlowItem> viewModelFlowItemsGetValue = null;
        String titleText = null;
        boolean viewModelScreenStateGetValue = false;
        boolean notViewModelScreenStateGetValue = false;
        String viewModelMessageGetValue = null;

        // 0xff covers all eight flag bits, so with no bit set nothing is read and every local
        // keeps its default.
        if ((dirtyFlags & 0xffL) != 0) {
            // Worked example: a selected-item change alone leaves dirtyFlags at 0x1. Then 0x1 &
            // 0xc1 is non-zero while every other mask gives 0, so only this read and the
            // setCurrentStep call run.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.selectedItem
                MutableSafeLiveData<AuthFlowItem> viewModelSelectedItem = viewModel != null ? viewModel.getSelectedItemLiveData() : null;
                // This points slot 0 at the current LiveData instance, or clears the slot when it
                // is null. Later value changes then arrive in onFieldChange as case 0.
                updateLiveDataRegistration(0, viewModelSelectedItem);
                if (viewModelSelectedItem != null) {
                    viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.subtitle
                MutableSafeLiveData<String> viewModelSubtitle = viewModel != null ? viewModel.getSubtitleLiveData() : null;
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.flowItems
                MutableSafeLiveData<List<AuthFlowItem>> viewModelFlowItems = viewModel != null ? viewModel.getFlowItemsLiveData() : null;
                updateLiveDataRegistration(2, viewModelFlowItems);
                if (viewModelFlowItems != null) {
                    viewModelFlowItemsGetValue = viewModelFlowItems.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.title and format it into the title string
                MutableSafeLiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitleLiveData() : null;
                updateLiveDataRegistration(3, viewModelTitle);
                String viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
                // The title text is built from a string resource with the title value as its
                // format argument. The lookup still runs with a null argument when there is no
                // view model or no value.
                titleText = mTitleView.getResources().getString(2131951977, viewModelTitleGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.screenState
                MutableSafeLiveData<Boolean> viewModelScreenState = viewModel != null ? viewModel.getLoadingLiveData() : null;
                updateLiveDataRegistration(4, viewModelScreenState);
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // clipped layout is hidden and the logo is shown.
                viewModelScreenStateGetValue = safeUnbox(viewModelScreenState != null ? viewModelScreenState.getValue() : null);
                notViewModelScreenStateGetValue = safeUnbox(!viewModelScreenStateGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.message
                MutableSafeLiveData<String> viewModelMessage = viewModel != null ? viewModel.getMessageLiveData() : null;
                updateLiveDataRegistration(5, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.headerView.setCurrentStep(viewModelSelectedItemGetValue);
        }
        // Bit 0x80 is set only by invalidateAll, so these fixed settings are reapplied on a full
        // invalidation but not when a new view model is set.
        if ((dirtyFlags & 0x80L) != 0) {
            this.headerView.setIsBackVisible(false);
            this.headerView.setIsCloseVisible(false);
            this.actionButton.setOnClickListener(mCallback);
            this.gradientView.setEndColor(getColorFromResource(this.gradientView, 2131099752));
            this.gradientView.setStartColor(getColorFromResource(this.gradientView, 2131099753));
        }
        // The clipped layout and the logo always take opposite states. With loading true, the
        // clipped layout is shown and the logo hidden; with false, the reverse.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.headerView.setIsLogoVisible(notViewModelScreenStateGetValue);
            BindingAdapters.setVisible(this.clippedLayout, viewModelScreenStateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.headerView.setSetupFlow(viewModelFlowItemsGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, titleText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, viewModelSubtitleGetValue);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int localId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PurchaseCongratsViewModel viewModel = this.mViewModel;

        // The model is read once into a local, so a concurrent setViewModel cannot swap it between
        // the null check and the call. A tap before any model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedItem
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.flowItems
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.screenState
        flag 5 (0x20L): viewModel.message
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
