/*
 * Binds a layout with a background, a logo, two dividers and a button row to a NoAccountViewModel
 * and a loading flag. The setters and the observed content-assets LiveData each set one bit in
 * mDirtyFlags and schedule a pass. executeBindings snapshots and clears the bits under the lock,
 * then rereads the content assets and picks a fallback logo drawable. Gradients and the click
 * listener depend on no input, so they are applied only on a full invalidation. A press on the
 * positive button goes to _internalCallbackOnClick.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.account.NoAccountViewModel;
import com.belroro.compose.auth.united.AuthStartedFrom;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.router.AuthRouter;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class FmtNoAccountBindingImpl extends FmtNoAccountBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions go into slots 6 to 9 of the array that
        // mapBindings fills; slots 0 to 5 are the tagged bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362531, 6);
        sViewsWithIds.put(2131361928, 7);
        sViewsWithIds.put(2131363247, 8);
        sViewsWithIds.put(2131363415, 9);
    }
    // views
    @NonNull
    public final View backgroundView;
    // listeners
    @Nullable
    public final OnClickListener mCallback2;

    public FmtNoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FmtNoAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdaptiveButtonsView) bindings[5]
            , (View) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (View) bindings[3]
            );
        // Tags on bound views are cleared once mapBindings has used them to locate the views.
        this.buttonsView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.topDivider.setTag(null);
        this.logoImage.setTag(null);
        this.bottomDivider.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; it matches both the 0xf and the 0x8 masks in
                // executeBindings, so the next pass sets every view.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentAssets((MutableSafeLiveData<ContentAssets>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, the content-assets LiveData; setting 0x1 and returning true makes the
     * next pass reread the value and reload the logo.
     */
    private boolean onChangeViewModelContentAssets(MutableSafeLiveData<ContentAssets> ViewModelContentAssets, int fieldId) {
        // Field id 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable NoAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoAccountViewModel viewModel = mViewModel;
        MutableSafeLiveData<ContentAssets> viewModelContentAssets = null;
        Boolean loading = mLoading;
        ContentAssets viewModelContentAssetsGetValue = null;
        Drawable logoImageAndroidRAppCompatResourcesGetDrawableLogoImageGetContext = null;
        boolean viewModelContentAssetsGetValueIsEmpty = false;
        // safeUnbox turns a null loading into false, so an unset flag picks the non-loading
        // fallback drawable.
        boolean loading_box = safeUnbox(loading);

        // 0xf matches any of the four bits, so a new view model, a new loading value, a
        // content-assets emission or a full invalidation all recompute the logo inputs; for
        // example, setLoading(true) sets 0x4, and the fallback switches to the loading drawable.
        if ((dirtyFlags & 0xfL) != 0) {
            if (loading_box) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }

            logoImageAndroidRAppCompatResourcesGetDrawableLogoImageGetContext = AppCompatResources.getDrawable(logoImage.getContext(), loading_box ? 2131230870 : 2131230869);
            // read viewModel.contentAssets
            if (viewModel != null) {
                viewModelContentAssets = viewModel.getContentAssets();
            }

            // Observes the current content-assets LiveData under local id 0, replacing any earlier
            // registration; with no view model, null is registered and nothing is watched.
            updateLiveDataRegistration(0, viewModelContentAssets);

            // read viewModel.contentAssets.getValue()
            viewModelContentAssetsGetValue = viewModelContentAssets != null ? viewModelContentAssets.getValue() : null;

            // read viewModel.contentAssets.getValue().isEmpty()
            viewModelContentAssetsGetValueIsEmpty = viewModelContentAssetsGetValue!=null?viewModelContentAssetsGetValue.isEmpty():false;
        }
        // This block runs only on a full invalidation, such as the one the constructor requests,
        // because its colours and listener never change.
        if ((0x8L & dirtyFlags) != 0) {
            this.buttonsView.setOnPositiveClickListener(mCallback2);
            BindingGradient.setGradient(this.backgroundView, ViewDataBinding.getColorFromResource(this.backgroundView, 2131099847), ViewDataBinding.getColorFromResource(this.backgroundView, 2131099752), 1.0f, 0.0f, null);
            BindingGradient.setGradient(this.topDivider, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(this.topDivider, 2131099752),  0.0f );
            BindingGradient.setGradient(this.bottomDivider, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(this.bottomDivider, 2131099752),  0.0f );
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs whenever the 0xf block ran, so its arguments are fresh; with no view model or
            // no value it gets null and isEmpty false.
            BindingAdapters.loadAsset(this.logoImage, viewModelContentAssetsGetValue, logoImageAndroidRAppCompatResourcesGetDrawableLogoImageGetContext, viewModelContentAssetsGetValueIsEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NoAccountViewModel viewModel = mViewModel;

        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            AuthRouter authRouter = viewModel.getAuthRouter();
            // The live router keeps no pending navigation to clear; the auth flow opens from
            // settings, as the live no-account screen opens it.
            authRouter.openUnitedAuth(AuthStartedFrom.Settings.INSTANCE, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentAssets
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
    flag mapping end*/
}
