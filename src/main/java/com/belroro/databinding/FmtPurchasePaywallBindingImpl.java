/*
 * Binds the paywall layout to a PurchasePaywallViewModel, showing at most one of three frames
 * (offer, poll or special offer) according to the view model's screen state. Slots 0, 1 and 8 hold
 * the included child bindings and slots 2 to 7 hold LiveData; a change in any of them sets its bit
 * in mDirtyFlags. setViewModel and invalidateAll set bits 0x200 and 0x400. executeBindings clears
 * the flags, re-reads the affected values, updates the header and frame visibilities, hands the
 * view model to the three children, and finally runs each child's own bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the children.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.mvvm.purchase.paywall.ScreenState;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.headers.flow.AuthFlowItem;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;
import com.belroro.widget.headers.flow.OnHeaderClickListener;


import java.util.List;

public class FmtPurchasePaywallBindingImpl extends FmtPurchasePaywallBinding {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Sized 9 to match the bindings array. The static block records which slot each included
     * layout's binding occupies.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x400.
     * Every read and write of this field happens under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // views for binding
    @NonNull
    public final FrameLayout mFrameOne;
    /**
     * Holds the poll include from slot 4 and is visible only when the screen state is STATE_POLL.
     */
    @NonNull
    public final FrameLayout mFrameTwo;
    /**
     * Holds the special-offer include from slot 5 and is visible only when the screen state is
     * STATE_SPECIAL_OFFER.
     */
    @NonNull
    public final FrameLayout mFrameThree;

    static {
        // Each entry says that the named include sits inside the view at the first index (3, 4 or
        // 5) and that its binding is stored at the second (6, 7 or 8), using the listed layout
        // resource.
        sIncludes.setIncludes(3, new String[]{"v_purchase_paywall_offer"}, new int[]{6}, new int[]{2131558818});
        sIncludes.setIncludes(4, new String[]{"v_purchase_paywall_poll"}, new int[]{7}, new int[]{2131558819});
        sIncludes.setIncludes(5, new String[]{"v_purchase_paywall_special_offer"}, new int[]{8}, new int[]{2131558820});
    }

    public FmtPurchasePaywallBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                         @NonNull View view) {
        // No extra view-id table is passed, so every slot is filled by mapBindings from the layout
        // and the include data in sIncludes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, null));
    }

    private FmtPurchasePaywallBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                          Object[] bindings) {
        // The slots map as follows: 2 is the background, 1 the header, and 6, 7 and 8 the offer,
        // poll and special-offer child bindings.
        super(dataBindingComponent, view,
                (OvalGradientView) bindings[2],
                (AuthHeaderWithFlowView) bindings[1],
                (VPurchasePaywallOfferBinding) bindings[6],
                (VPurchasePaywallPollBinding) bindings[7],
                (VPurchasePaywallSpecialOfferBinding) bindings[8]
        );
        this.backgroundView.setTag(null);
        this.headerView.setTag(null);
        // Registers each child as contained in this binding, so that a rebind a child requests is
        // routed through this binding and happens in step with it.
        setContainedBinding(this.offerBinding);
        setContainedBinding(this.pollBinding);
        setContainedBinding(this.specialOfferBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mFrameOne = (FrameLayout) bindings[3];
        this.mFrameOne.setTag(null);
        this.mFrameTwo = (FrameLayout) bindings[4];
        this.mFrameTwo.setTag(null);
        this.mFrameThree = (FrameLayout) bindings[5];
        this.mFrameThree.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding has no bits of its own, pending work in any child makes the whole
        // tree count as pending.
        if (offerBinding.hasPendingBindings()) {
            return true;
        }
        if (pollBinding.hasPendingBindings()) {
            return true;
        }
        if (specialOfferBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every read mask through 0x600, so every LiveData is re-read. The
            // children are invalidated too, so executeBindingsOn re-applies all of their values.
            mDirtyFlags = 0x400L;
        }
        offerBinding.invalidateAll();
        pollBinding.invalidateAll();
        specialOfferBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Child-binding bits 0x1, 0x2 and 0x100 appear in no mask inside executeBindings. A change
        // in a child therefore only produces a pass whose effect is the executeBindingsOn calls at
        // the end.
        switch (localFieldId) {
            case 0:
                return onChangeSpecialOfferBinding((VPurchasePaywallSpecialOfferBinding) object, fieldId);
            case 1:
                return onChangePollBinding((VPurchasePaywallPollBinding) object, fieldId);
            case 2:
                return onChangeViewModelIsLogoVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelScreenState((LiveData<ScreenState>) object, fieldId);
            case 4:
                return onChangeViewModelFlowItems((MutableSafeLiveData<List<AuthFlowItem>>) object, fieldId);
            case 5:
                return onChangeViewModelIsBackVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelIsCloseVisible((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelSelectedItem((MutableSafeLiveData<AuthFlowItem>) object, fieldId);
            case 8:
                return onChangeOfferBinding((VPurchasePaywallOfferBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSpecialOfferBinding(VPurchasePaywallSpecialOfferBinding specialOfferBinding, int fieldId) {
        // Like every handler below, this sets its bit only for a BR._all change and returns false
        // otherwise, which leaves the flags untouched and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePollBinding(VPurchasePaywallPollBinding pollBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLogoVisible(LiveData<Boolean> viewModelIsLogoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenState(LiveData<ScreenState> viewModelScreenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlowItems(MutableSafeLiveData<List<AuthFlowItem>> viewModelFlowItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBackVisible(LiveData<Boolean> viewModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCloseVisible(LiveData<Boolean> viewModelIsCloseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedItem(MutableSafeLiveData<AuthFlowItem> viewModelSelectedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferBinding(VPurchasePaywallOfferBinding offerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PurchasePaywallViewModel ViewModel) {
        // The model is stored before the 0x200 bit is set. Because 0x200 is in every read mask,
        // all six LiveData registrations move to the new model's instances.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchasePaywallViewModel viewModel = this.mViewModel;
        AuthFlowItem viewModelSelectedItemGetValue = null;
        boolean viewModelIsLogoVisibleGetValue = false;
        boolean viewModelScreenStateIsPoll = false;
        boolean viewModelScreenStateIsSpecialOffer = false;
        boolean viewModelScreenStateNotSpecialOffer = false;
        boolean viewModelScreenStateIsOffer = false;
        List<AuthFlowItem> viewModelFlowItemsGetValue = null;
        boolean viewModelIsBackVisibleGetValue = false;
        OnHeaderClickListener viewModelHeaderClickListener = null;
        boolean viewModelIsCloseVisibleGetValue = false;

        // 0x6fc covers bits 0x4 to 0x80 plus the model and invalidate bits. A pass triggered only
        // by a child's bit skips every read.
        if ((dirtyFlags & 0x6fcL) != 0) {
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.isLogoVisible
                LiveData<Boolean> viewModelIsLogoVisible = viewModel != null ? viewModel.isLogoVisible() : null;
                updateLiveDataRegistration(2, viewModelIsLogoVisible);
                // read viewModel.isLogoVisible.getValue()
                viewModelIsLogoVisibleGetValue = safeUnbox(viewModelIsLogoVisible != null ? viewModelIsLogoVisible.getValue() : null);
            }
            // Worked example: with STATE_POLL, isPoll and notSpecialOffer are true and the rest
            // false, so the background and mFrameTwo are shown. With a null state, every "is" flag
            // is false but notSpecialOffer is true, so only the background shows and all three
            // frames are hidden.
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.screenState
                LiveData<ScreenState> viewModelScreenState = viewModel != null ? viewModel.getScreenStateView() : null;
                updateLiveDataRegistration(3, viewModelScreenState);
                // read viewModel.screenState.getValue()
                ScreenState viewModelScreenStateGetValue = viewModelScreenState != null ? viewModelScreenState.getValue() : null;
                viewModelScreenStateIsPoll = viewModelScreenStateGetValue == ScreenState.STATE_POLL;
                viewModelScreenStateIsSpecialOffer = viewModelScreenStateGetValue == ScreenState.STATE_SPECIAL_OFFER;
                viewModelScreenStateNotSpecialOffer = viewModelScreenStateGetValue != ScreenState.STATE_SPECIAL_OFFER;
                viewModelScreenStateIsOffer = viewModelScreenStateGetValue == ScreenState.STATE_OFFER;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.flowItems
                MutableSafeLiveData<List<AuthFlowItem>> viewModelFlowItems = viewModel != null ? viewModel.getFlowItemsLiveData() : null;
                updateLiveDataRegistration(4, viewModelFlowItems);
                if (viewModelFlowItems != null) {
                    // read viewModel.flowItems.getValue()
                    viewModelFlowItemsGetValue = viewModelFlowItems.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.isBackVisible
                LiveData<Boolean> viewModelIsBackVisible = viewModel != null ? viewModel.isBackVisible() : null;
                updateLiveDataRegistration(5, viewModelIsBackVisible);
                // read viewModel.isBackVisible.getValue()
                viewModelIsBackVisibleGetValue = safeUnbox(viewModelIsBackVisible != null ? viewModelIsBackVisible.getValue() : null);
            }
            // The header click listener comes from a plain getter, not LiveData. It is refreshed
            // only when the model is replaced or on a full invalidation, and it stays null when
            // there is no model.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // read viewModel.headerClickListener
                viewModelHeaderClickListener = viewModel.getOnHeaderClickListener();
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.isCloseVisible
                LiveData<Boolean> viewModelIsCloseVisible = viewModel != null ? viewModel.isCloseVisible() : null;
                updateLiveDataRegistration(6, viewModelIsCloseVisible);
                // read viewModel.isCloseVisible.getValue()
                viewModelIsCloseVisibleGetValue = safeUnbox(viewModelIsCloseVisible != null ? viewModelIsCloseVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.selectedItem
                MutableSafeLiveData<AuthFlowItem> viewModelSelectedItem = viewModel != null ? viewModel.getSelectedFlowItem() : null;
                updateLiveDataRegistration(7, viewModelSelectedItem);
                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.getValue()
                    viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();
                }
            }
        }
        // These fixed settings run only on a full invalidation: the gradient colours from colour
        // resources and applySystemBarInsets on the root view with the arguments shown.
        if ((dirtyFlags & 0x400L) != 0) {
            this.backgroundView.setEndColor(getColorFromResource(this.backgroundView, 2131099752));
            this.backgroundView.setStartColor(getColorFromResource(this.backgroundView, 2131099753));
            BindingAdapters.applySystemBarInsets(this.mboundView0, true, false, false);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            BindingAdapters.setVisible(this.backgroundView, viewModelScreenStateNotSpecialOffer);
            BindingAdapters.setVisible(this.mFrameOne, viewModelScreenStateIsOffer);
            BindingAdapters.setVisible(this.mFrameTwo, viewModelScreenStateIsPoll);
            BindingAdapters.setVisible(this.mFrameThree, viewModelScreenStateIsSpecialOffer);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.headerView.setCurrentStep(viewModelSelectedItemGetValue);
        }
        // All three children receive the same model, so their own bindings read from the same view
        // model that this one observes.
        if ((dirtyFlags & 0x600L) != 0) {
            this.headerView.setHeaderClickListener(viewModelHeaderClickListener);
            this.offerBinding.setViewModel(viewModel);
            this.pollBinding.setViewModel(viewModel);
            this.specialOfferBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.headerView.setIsBackVisible(viewModelIsBackVisibleGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.headerView.setIsCloseVisible(viewModelIsCloseVisibleGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.headerView.setIsLogoVisible(viewModelIsLogoVisibleGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.headerView.setSetupFlow(viewModelFlowItemsGetValue);
        }
        // The children run after this binding's updates on every pass, including passes started
        // only by their own bits.
        executeBindingsOn(this.offerBinding);
        executeBindingsOn(this.pollBinding);
        executeBindingsOn(this.specialOfferBinding);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the children's LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        offerBinding.setLifecycleOwner(lifecycleOwner);
        pollBinding.setLifecycleOwner(lifecycleOwner);
        specialOfferBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): specialOfferBinding
        flag 1 (0x2L): pollBinding
        flag 2 (0x4L): viewModel.isLogoVisible
        flag 3 (0x8L): viewModel.screenState
        flag 4 (0x10L): viewModel.flowItems
        flag 5 (0x20L): viewModel.isBackVisible
        flag 6 (0x40L): viewModel.isCloseVisible
        flag 7 (0x80L): viewModel.selectedItem
        flag 8 (0x100L): offerBinding
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
