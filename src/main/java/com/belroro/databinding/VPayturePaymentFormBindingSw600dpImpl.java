/*
 * Binds a payment form layout to a PaytureFormViewModel: three LiveData strings from the view
 * model fill three text views, and clicks on three views are sent back to the view model.
 * setViewModel and onFieldChange only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The local field ids 0, 1 and 2 given to updateLiveDataRegistration must stay in step with
 * the cases of onFieldChange, and each click callback reaches _internalCallbackOnClick with its
 * own source id.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;

public class VPayturePaymentFormBindingSw600dpImpl extends VPayturePaymentFormBinding implements OnClickListener.Listener {

    /**
     * Gives views that have an id but no binding tag a slot after the tagged ones (0 to 6); slot 9
     * becomes the FrameLayout passed first to the base constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * mCallback1 (source id 1) is attached to submitButton, mCallback2 (id 2) to footerView and
     * mCallback3 (id 3) to headerView.
     */
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Bits: 0x1 subtitle value, 0x2 title value, 0x4 footer value, 0x8 new view model, 0x10 full
     * rebind; the constructor's invalidateAll replaces the initial -1 with 0x10, and every access
     * is under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_card_scroll_view, 7);
        sViewsWithIds.put(R.id.linear_card_container, 8);
        sViewsWithIds.put(R.id.payture_card_view, 9);
    }

    public VPayturePaymentFormBindingSw600dpImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots: seven tagged views at 0 to 6 plus the three id-mapped views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private VPayturePaymentFormBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings needed the tags only to locate these views, so they are cleared; the
        // id-mapped FrameLayout has no tag to clear.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.submitButton.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after the callbacks exist, because the first executeBindings attaches them
        // under bit 0x10.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone is in every mask executeBindings tests
                // (0x19, 0x1a, 0x1c and 0x10) and so refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.belroro.mvvm.payment.payture.PaytureFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three text masks, so a new view model re-reads and re-registers
            // all three LiveData fields; the field is written first so that pass sees it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used with updateLiveDataRegistration (0 subtitle, 1 title, 2
        // footer), so each cast matches the LiveData registered there; unknown ids return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFooter((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Only field id 0 sets the bit and returns true, which makes the base class schedule a
        // rebind; other ids are ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelFooter, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleData = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelFooterData = null;
        java.lang.String viewModelSubtitleData = null;
        com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelSubtitle = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelFooter = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitleText();
                    }
                    // Runs even with a null view model, so registering null drops the observer on
                    // the previous subtitle LiveData, and null is passed to subtitleText.
                    updateLiveDataRegistration(0, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.value
                    viewModelSubtitleData = viewModelSubtitle.getValue();
                }
            }
            // Example: if only the title LiveData emits, dirtyFlags is 0x2; 0x2 & 0x19 and 0x2 &
            // 0x1c are both 0, so only this block runs and only titleText is set.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleData = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooterText();
                    }
                    updateLiveDataRegistration(2, viewModelFooter);

                if (viewModelFooter != null) {
                    // read viewModel.footer.value
                    viewModelFooterData = viewModelFooter.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleData);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelFooterData);
        }
        // Listeners are attached only on a full rebind; they look up mViewModel at click time, so
        // setViewModel needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.footerView.setOnClickListener(mCallback2);
            this.headerView.setOnClickListener(mCallback3);
            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // Each case reads mViewModel once into a local, so a concurrent setViewModel cannot change
        // it between the null check and the call; with no view model a click does nothing, and all
        // three ids call onPaymentCompleted.
        switch (sourceId) {
            case 1 : {
                // localize variables for thread safety
                com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPaymentCompleted();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPaymentCompleted();
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPaymentCompleted();
                }
                break;
            }
        }
    }
}
