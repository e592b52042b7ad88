/*
 * Connects a PaytureFormViewModel to a layout holding a logo image, a message text, three gradient
 * views and a two-button view. Two LiveData fields, the content assets and the error message, are
 * watched under local field ids 0 and 1; each emission, and each setViewModel call, ORs a bit into
 * mDirtyFlags, and executeBindings consumes those bits to update just the affected views. Gradient
 * backgrounds and the button listeners are applied only when the full-rebind bit is set, and
 * clicks return through _internalCallbackOnClick, with source id 1 calling openSupport and 2
 * calling closeScreen.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.generated.callback.OnClickListener;

public class VPaytureTriesReachedBindingSw600dpPortImpl extends VPaytureTriesReachedBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Two tagged views (slots 2 and 3) kept only here, not in the base class; executeBindings
     * paints gradients on them.
     */
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    /**
     * Source id 2 (mCallback5) serves the positive button and source id 1 (mCallback6) the neutral
     * button.
     */
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;
    /**
     * Bit layout: 0x1 content assets changed, 0x2 error message changed, 0x4 view model replaced,
     * 0x8 rebind everything; the constructor's invalidateAll overwrites the starting -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id rather than by tag fill slots 7 to 10, behind the tagged slots 0 to
        // 6; no field keeps them.
        sViewsWithIds.put(2131362408, 7);
        sViewsWithIds.put(2131361884, 8);
        sViewsWithIds.put(2131363142, 9);
        sViewsWithIds.put(2131363144, 10);
    }

    public VPaytureTriesReachedBindingSw600dpPortImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eleven is the total slot count: seven tagged plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private VPaytureTriesReachedBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.belroro.widget.AdaptiveButtonsView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Each view's binding tag is dropped right after it is stored, since mapBindings was the
        // only user of those tags.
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
        // Placed after the callbacks are created, since the first binding pass hands them to
        // buttonsView under bit 0x8.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With 0x8 set, every test in executeBindings (0xd, 0xe, 0x8) passes, so the whole
                // layout is refreshed.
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
            // Both data masks contain 0x4, so replacing the model makes the next pass fetch and
            // re-observe both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow updateLiveDataRegistration: 0 for the ContentAssets LiveData, 1 for the error
        // message string; anything else yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogo((com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.ContentAssets>) object, fieldId);
            case 1 :
                return onChangeViewModelText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogo(com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.ContentAssets> ViewModelLogo, int fieldId) {
        // Field id 0 alone flags the logo and returns true so the base class queues a rebind;
        // other field ids change nothing.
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
            // Reading and zeroing happen together under the lock, so an update that arrives
            // mid-pass stays flagged for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.repositories.models.ContentAssets viewModelLogoData = null;
        com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;
        java.lang.String viewModelTextData = null;
        com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.ContentAssets> viewModelLogo = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getContentAssetsLive();
                    }
                    // Runs with a null view model too, so the earlier assets LiveData stops being
                    // observed and loadAsset gets null.
                    updateLiveDataRegistration(0, viewModelLogo);

                if (viewModelLogo != null) {
                    // read viewModel.logo.value
                    viewModelLogoData = viewModelLogo.getValue();
                }
            }
            // Example: with only 0x1 set (new content assets), 0x1 & 0xe is 0, so this message
            // block is skipped while the 0xd logo block runs.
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

            // These arguments never change between passes, so the gradients are set only when bit
            // 0x8 is present.
            com.belroro.widget.binding.BindingGradient.setBackgroundGradient(this.mboundView2, 0.48f, android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, getColorFromResource(mboundView2, 2131099679));
            com.belroro.widget.binding.BindingGradient.setBackgroundGradient(this.mboundView3, 1.0f, android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(mboundView3, 2131099752));
            com.belroro.widget.binding.BindingGradient.setBackgroundGradient(this.backgroundView, 1.0f, android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(backgroundView, 2131099752));
            // Listeners fetch mViewModel at the moment of the click, so swapping the model does
            // not require setting them again.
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
        // A single read of mViewModel per click keeps the null check and the call on one object;
        // clicks arriving with no view model are ignored.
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
