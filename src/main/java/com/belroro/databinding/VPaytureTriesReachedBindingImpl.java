/*
 * Binds a layout with a logo image, a message text, three gradient views and a two-button view to
 * a PaytureFormViewModel. The logo and message come from two view model LiveData fields observed
 * under local field ids 0 and 1; their changes, and setViewModel, set bits in mDirtyFlags that
 * executeBindings reads to redraw only what changed. Gradients and button listeners are set only
 * on a full rebind, and button clicks come back through _internalCallbackOnClick, where source id
 * 1 calls openSupport and 2 calls closeScreen.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.generated.callback.OnClickListener;

public class VPaytureTriesReachedBindingImpl extends VPaytureTriesReachedBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Tagged views in slots 2 and 3 that the base class does not expose; they receive gradient
     * backgrounds.
     */
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    /**
     * mCallback5 carries source id 2 and becomes the positive-button listener; mCallback6 carries
     * id 1 and becomes the neutral one.
     */
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;
    /**
     * Bits: 0x1 logo value, 0x2 message value, 0x4 new view model, 0x8 full rebind; invalidateAll
     * replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four id-only views take slots 7 to 10, after the tagged slots 0 to 6; none of them
        // becomes a field.
        sViewsWithIds.put(2131362408, 7);
        sViewsWithIds.put(2131361884, 8);
        sViewsWithIds.put(2131363142, 9);
        sViewsWithIds.put(2131363144, 10);
    }

    public VPaytureTriesReachedBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eleven slots hold the seven tagged views and the four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private VPaytureTriesReachedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.belroro.widget.AdaptiveButtonsView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tags served only to let mapBindings find these views, so each is cleared once its
        // view is stored.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.backgroundView.setTag(null);
        this.imageView.setTag(null);
        this.buttonsView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Comes after the callbacks are built, because the first pass attaches them under bit 0x8.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is in every mask executeBindings tests (0xd, 0xe and 0x8), so this
                // redraws everything.
                mDirtyFlags = 0x8L;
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
            // Bit 0x4 is in both data masks, so the logo and message LiveData are both re-read and
            // re-registered from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateLiveDataRegistration: 0 is the ContentAssets logo LiveData, 1 the
        // message string; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogo((com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.ContentAssets>) object, fieldId);
            case 1 :
                return onChangeViewModelText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogo(com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.ContentAssets> ViewModelLogo, int fieldId) {
        // Only field id 0 marks the logo dirty and returns true, which has the base class schedule
        // a rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step so a change landing during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.repositories.models.ContentAssets viewModelLogoData = null;
        java.lang.String viewModelTextData = null;
        com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.ContentAssets> viewModelLogo = null;
        com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getContentAssetsLive();
                    }
                    // Called even when the view model is null, so the old logo LiveData loses its
                    // observer and loadAsset receives null.
                    updateLiveDataRegistration(0, viewModelLogo);

                if (viewModelLogo != null) {
                    // read viewModel.logo.value
                    viewModelLogoData = viewModelLogo.getValue();
                }
            }
            // Example: a message-only change gives dirtyFlags 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is
            // 0x2, so only the message is re-read and only messageView is set.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.value
                    viewModelTextData = viewModelText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Every argument here is constant or a color resource, so this styling runs only under
            // the full-rebind bit.
            com.belroro.widget.binding.BindingGradient.setBackgroundGradient(this.mboundView2, 0.48f, android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, getColorFromResource(mboundView2, 2131099679));
            com.belroro.widget.binding.BindingGradient.setBackgroundGradient(this.mboundView3, 1.0f, android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(mboundView3, 2131099752));
            com.belroro.widget.binding.BindingGradient.setBackgroundGradient(this.backgroundView, 1.0f, android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(backgroundView, 2131099752));
            // The listeners resolve mViewModel when clicked, so a later setViewModel needs no new
            // listeners.
            this.buttonsView.setOnNeutralClickListener(mCallback6);
            this.buttonsView.setOnPositiveClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.belroro.widget.binding.BindingAdapters.loadAsset(this.imageView, viewModelLogoData, null, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.messageView.setText(viewModelTextData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // mViewModel is copied to a local once per click so the null check and the call see the
        // same object; without a view model the click is dropped.
        switch (sourceId) {
            case 1 : {
                // localize variables for thread safety
                com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSupport();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeScreen();
                }
                break;
            }
        }
    }
}
