/*
 * Binds the onboarding register layout to an OnBoardingViewModel. The model's title LiveData
 * supplies the positive text of the button widget, three views get fixed gradients, and both of
 * the widget's click callbacks lead back into the model. Changes are recorded as bits in
 * dirtyFlags: setViewModel, the title observer (through onFieldChange) and invalidateAll set them,
 * and executeBindings consumes them in one pass. Both callbacks go through shared OnClickListener
 * instances, and handleClick tells them apart by the source id each was built with.
 */
package com.belroro.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.compose.auth.united.AuthStartedFrom;
import com.belroro.mvvm.onboarding.OnBoardingViewModel;
import com.belroro.repositories.models.Product;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingGradient;

import kotlin.Unit;

public class VOnboardingRegisterBindingImpl extends VOnboardingRegisterBinding implements OnClickListener.Listener {

    /**
     * Callback built with source id 2; handleClick runs the positive branch for it.
     */
    @Nullable
    public final OnClickListener positiveClickListener;
    /**
     * Callback built with source id 1; handleClick runs the negative branch for it, which only
     * closes onboarding.
     */
    @Nullable
    public final OnClickListener negativeClickListener;

    /**
     * Maps a view id to slot 5 of the array from mapBindings, so the image view handed to the
     * superclass is found by id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewIdsToIndex = new SparseIntArray();

    static {
        sViewIdsToIndex.put(2131362979, 5);
    }

    @NonNull
    public final View gradientTopView;
    @NonNull
    public final View gradientMiddleView;
    @NonNull
    public final View gradientBottomView;

    /**
     * Bit 0x1 marks a title change, 0x2 a new view model and 0x4 a full rebind. The all-ones start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public VOnboardingRegisterBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array has six slots: 0 is the root layout, 1 to 3 are the gradient views, 4 is the
        // button widget and 5 is the image view located through sViewIdsToIndex.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewIdsToIndex));
    }

    private VOnboardingRegisterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AdaptiveButtonsView) bindings[4], (AppCompatImageView) bindings[5]);
        // Clears the layout tag that mapBindings used to locate this view.
        positiveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        gradientTopView = (View) bindings[1];
        gradientTopView.setTag(null);
        gradientMiddleView = (View) bindings[2];
        gradientMiddleView.setTag(null);
        gradientBottomView = (View) bindings[3];
        gradientBottomView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        positiveClickListener = new OnClickListener(this, 2);
        negativeClickListener = new OnClickListener(this, 1);
        // Schedules the first pass, which attaches the click listeners and paints the gradients.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed, so any pending bits fold into the full-rebind bit.
            // No branch is skipped, because every mask in executeBindings includes 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the title LiveData registered in executeBindings. Any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableSafeLiveData<String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableSafeLiveData<String> ViewModelTitle, int fieldId) {
        // Only the whole-value notification marks the title dirty. Returning true tells the
        // framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable OnBoardingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The view model bit is already set when the rebind request is made, so the next pass
        // re-reads the title from the new model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives while the views are
        // updating then sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnBoardingViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;

        // Mask 0x7 covers a title change, a new model and a full rebind, and any of these re-reads
        // the title. A null view model gives a null LiveData, which drops the observer and leaves
        // the positive text null.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableSafeLiveData<String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.getValue();
            }
        }
        // The listeners and gradients do not depend on the view model, so they are applied only on
        // a full rebind, which normally happens once after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.positiveButton.setOnNegativeClickListener(negativeClickListener);
            this.positiveButton.setOnPositiveClickListener(positiveClickListener);
            BindingGradient.setGradient(this.gradientTopView, 0.48f, GradientDrawable.Orientation.TOP_BOTTOM, ViewDataBinding.getColorFromResource(this.gradientTopView, R.color.accentSoft), 0.0f);
            BindingGradient.setGradient(this.gradientMiddleView, 0.4f, GradientDrawable.Orientation.TOP_BOTTOM, ViewDataBinding.getColorFromResource(this.gradientMiddleView, R.color.backgroundColor), 0.0f);
            BindingGradient.setGradient(this.gradientBottomView, 0.8f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(this.gradientBottomView, R.color.backgroundColor), 0.0f);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.positiveButton.setPositiveText(viewModelTitleGet);
        }
    }

    @Override
    public final void handleClick(View callbackArg_0, int sourceId) {
        // Source 1 only closes onboarding. Source 2 closes it and, when the model has a product,
        // opens the united auth flow starting from onboarding with that product. With a null view
        // model, both sources do nothing.
        switch (sourceId) {
            case 1: {
                OnBoardingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.skipOnBoarding();
                }
                break;
            }
            case 2: {
                OnBoardingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Product product = viewModel.getProduct();
                    Unit viewModelOncePerTime;
                    if (product != null) {
                        // Onboarding is skipped before the auth screen is opened. The auth flow is
                        // opened with false as its second argument.
                        viewModel.skipOnBoarding();
                        AuthStartedFrom.OnBoarding viewModelStartedFrom = new AuthStartedFrom.OnBoarding(product);
                        viewModel.getRouter().openUnitedAuth(viewModelStartedFrom, false);
                        viewModelOncePerTime = Unit.INSTANCE;
                    } else {
                        viewModelOncePerTime = null;
                    }
                    // without a product the onboarding is only closed
                    if (viewModelOncePerTime == null) {
                        viewModel.skipOnBoarding();
                    }
                }
                break;
            }
        }
    }
}
