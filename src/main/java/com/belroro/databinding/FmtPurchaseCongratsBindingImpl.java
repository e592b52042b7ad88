/*
 * Binds the purchase congratulations layout to a PurchaseCongratsViewModel by observing six
 * LiveData values: selected flow step, subtitle, flow items, title, loading state and
 * action-button message. Each LiveData has a dirty bit (0x1 to 0x20) and an observer slot (0 to
 * 5); the view model has bit 0x40 and a full invalidation has 0x80. onFieldChange sets the
 * matching bit, and executeBindings re-reads only the dirty values and pushes them into the
 * header, title, subtitle, action button and clipped layout. Static setup such as the gradient
 * colours and the action listener is applied only on a full invalidation, and a click calls onExit
 * on the view model.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.widget.TopClippedConstraintLayout;

public class FmtPurchaseCongratsBindingImpl extends FmtPurchaseCongratsBinding implements OnClickListener.Listener {

    /**
     * Maps containerLayout and clippedLayout to slots 7 and 8, views located by their ids rather
     * than by binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 7);
        sViewsWithIds.put(R.id.clippedLayout, 8);
    }
    @NonNull
    public final TopClippedConstraintLayout clippedRootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public final OnClickListener actionClickListener;

    /**
     * Bit layout: 0x1 selected item, 0x2 subtitle, 0x4 flow items, 0x8 title, 0x10 loading, 0x20
     * message, 0x40 view model, 0x80 full invalidation. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public FmtPurchaseCongratsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 are the bound views, and 7 and 8 are the id-mapped
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FmtPurchaseCongratsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 6 and 3 become headerView, actionButton and gradientView in the parent. The
        // parent's clippedLayout receives null, while slot 2 is kept here as clippedRootLayout.
        super(bindingComponent, root
                , (com.belroro.widget.headers.flow.AuthHeaderWithFlowView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.belroro.widget.OvalGradientView) bindings[3]
                , null
        );
        this.headerView.setTag(null);
        this.actionButton.setTag(null);
        this.gradientView.setTag(null);
        this.clippedRootLayout = (com.belroro.widget.TopClippedConstraintLayout) bindings[2];
        this.clippedRootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // attach this binding to the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        actionClickListener = new OnClickListener(this, 1);
        // Only one listener exists, with source id 1, and it serves actionButton.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is set alone because every mask in executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setViewModel((com.belroro.mvvm.purchase.congrats.PurchaseCongratsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.purchase.congrats.PurchaseCongratsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 sits in each of the six LiveData masks (0xc1 to 0xe0), so a new view model
            // re-reads and re-registers all of them.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match those passed to updateLiveDataRegistration: 0 selected item, 1
        // subtitle, 2 flow items, 3 title, 4 loading, 5 message. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItemLiveData((com.belroro.utils.MutableSafeLiveData<com.belroro.widget.headers.flow.AuthFlowItem>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFlowItemsLiveData((com.belroro.utils.MutableSafeLiveData<java.util.List<com.belroro.widget.headers.flow.AuthFlowItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMessageLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemLiveData(com.belroro.utils.MutableSafeLiveData<com.belroro.widget.headers.flow.AuthFlowItem> ViewModelSelectedItemLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and returns true, so the base class
        // schedules a rebind. The five handlers below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelSubtitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlowItemsLiveData(com.belroro.utils.MutableSafeLiveData<java.util.List<com.belroro.widget.headers.flow.AuthFlowItem>> ViewModelFlowItemsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelMessageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives while the views are updated sets
            // a fresh bit and triggers another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleLiveDataGet = null;
        com.belroro.mvvm.purchase.congrats.PurchaseCongratsViewModel viewModel = mViewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelSubtitleLiveData = null;
        boolean viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueNotXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet = false;
        com.belroro.widget.headers.flow.AuthFlowItem viewModelSelectedItemLiveDataGet = null;
        com.belroro.utils.MutableSafeLiveData<java.util.List<com.belroro.widget.headers.flow.AuthFlowItem>> viewModelFlowItemsLiveData = null;
        com.belroro.utils.MutableSafeLiveData<com.belroro.widget.headers.flow.AuthFlowItem> viewModelSelectedItemLiveData = null;
        java.lang.String viewsTitleTextAndroidStringStarNull = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelTitleLiveData = null;
        java.lang.String viewModelMessageLiveDataGet = null;
        java.lang.String viewModelTitleLiveDataGet = null;
        boolean viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        java.util.List<com.belroro.widget.headers.flow.AuthFlowItem> viewModelFlowItemsLiveDataGet = null;
        java.lang.Boolean viewModelLoadingLiveDataGet = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelMessageLiveData = null;

        // Mask 0xff covers all eight bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1. The other read blocks follow the same pattern with their
            // own bit, for example 0xd0 for loading and 0xe0 for message.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedItemLiveData
                        viewModelSelectedItemLiveData = viewModel.getSelectedItemLiveData();
                    }
                    // Moves observer slot 0 onto the current LiveData, so a replaced view model
                    // stops driving the header step. With no view model, the slot is given null.
                    updateLiveDataRegistration(0, viewModelSelectedItemLiveData);


                    if (viewModelSelectedItemLiveData != null) {
                        // read viewModel.selectedItemLiveData.getValue()
                        viewModelSelectedItemLiveDataGet = viewModelSelectedItemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleLiveData
                        viewModelSubtitleLiveData = viewModel.getSubtitleLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleLiveData);


                    if (viewModelSubtitleLiveData != null) {
                        // read viewModel.subtitleLiveData.getValue()
                        viewModelSubtitleLiveDataGet = viewModelSubtitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flowItemsLiveData
                        viewModelFlowItemsLiveData = viewModel.getFlowItemsLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelFlowItemsLiveData);


                    if (viewModelFlowItemsLiveData != null) {
                        // read viewModel.flowItemsLiveData.getValue()
                        viewModelFlowItemsLiveDataGet = viewModelFlowItemsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.getTitleLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelTitleLiveData);


                    if (viewModelTitleLiveData != null) {
                        // read viewModel.titleLiveData.getValue()
                        viewModelTitleLiveDataGet = viewModelTitleLiveData.getValue();
                    }


                    // Formats the title into a string resource that takes it as the format
                    // argument. The call runs even with no view model, passing a null argument.
                    viewsTitleTextAndroidStringStarNull = titleText.getResources().getString(2131951977, viewModelTitleLiveDataGet);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingLiveData);


                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loadingLiveData.getValue()
                        viewModelLoadingLiveDataGet = viewModelLoadingLiveData.getValue();
                    }


                    // A null loading value unboxes to false.
                    viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGet);


                    // Holds the negated loading flag. The outer safeUnbox receives a value that is
                    // already a primitive and returns it unchanged.
                    viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueNotXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageLiveData
                        viewModelMessageLiveData = viewModel.getMessageLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelMessageLiveData);


                    if (viewModelMessageLiveData != null) {
                        // read viewModel.messageLiveData.getValue()
                        viewModelMessageLiveDataGet = viewModelMessageLiveData.getValue();
                    }
            }
        }
        // Each update uses the same mask as its read block, so a skipped read never overwrites a
        // view with its null or false default.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.headerView.setCurrentStep(viewModelSelectedItemLiveDataGet);
        }
        // Static setup runs only on a full invalidation: back and close are hidden, the action
        // listener is attached, and the gradient end and start colours come from colour resources.
        if ((dirtyFlags & 0x80L) != 0) {

            this.headerView.setIsBackVisible(false);
            this.headerView.setIsCloseVisible(false);
            this.actionButton.setOnClickListener(actionClickListener);
            this.gradientView.setEndColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.gradientView, 2131099752));
            this.gradientView.setStartColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.gradientView, 2131099753));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // With loading true, the logo flag gets false and setVisible on clippedRootLayout gets
            // true. With loading false or null, the logo flag gets true and the layout gets false.
            this.headerView.setIsLogoVisible(viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueNotXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.clippedRootLayout, viewModelLoadingLiveDataGetXViewDataBindingGetBooleanValueViewModelLoadingLiveDataGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The header's flow comes from flowItemsLiveData and its current step from
            // selectedItemLiveData; each is updated only when its own bit, 0x4 or 0x1, is set
            // along with the shared bits.
            this.headerView.setSetupFlow(viewModelFlowItemsLiveDataGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The action button's label comes from messageLiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelMessageLiveDataGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewsTitleTextAndroidStringStarNull);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleLiveDataGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        com.belroro.mvvm.purchase.congrats.PurchaseCongratsViewModel viewModel = mViewModel;
        // sourceId is not checked, since actionButton's listener is the only one. With no view
        // model set, the click is ignored.
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onExit();
        }
    }
}
