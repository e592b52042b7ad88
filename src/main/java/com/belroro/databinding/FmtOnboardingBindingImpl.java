/*
 * Binds a layout whose container frame hosts an included registration layout, and shows that frame
 * only while the view model's registration-shown LiveData holds true. Bits in mDirtyFlags record a
 * new view model, a LiveData emission, a change in the included binding and a full invalidation.
 * executeBindings uses masks to pick the work each bit needs and always finishes by running the
 * included binding's pass. The included binding receives this binding's lifecycle owner, and its
 * pending state counts toward hasPendingBindings.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.belroro.mvvm.onboarding.OnBoardingViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OnBoardingViewPagerIndicator;
import com.belroro.widget.binding.BindingAdapters;


public class FmtOnboardingBindingImpl extends FmtOnboardingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the container frame at index 1 hosts the include, whose binding goes in slot
        // 2, and slots 3 to 5 are views with ids only.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"v_onboarding_register"}, new int[] {2}, new int[] {2131558806});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362322, 3);
        sViewsWithIds.put(2131362321, 4);
        sViewsWithIds.put(2131362320, 5);
    }

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FmtOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FmtOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (OnBoardingViewPagerIndicator) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (ViewPager2) bindings[3]
            , (VOnboardingRegisterBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        // Makes registerInclude contained in this binding, so its rebind requests run through this
        // binding's pass.
        setContainedBinding(this.registerInclude);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        registerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registration-shown LiveData and id 1 the included binding; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegistrationShown((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeRegisterInclude((VOnboardingRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegistrationShown(MutableSafeLiveData<Boolean> ViewModelRegistrationShown, int fieldId) {
        // Field id 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x2 makes hasPendingBindings true, and the true result triggers a pass; no mask in
     * executeBindings tests 0x2, so that pass only reruns the included binding.
     */
    private boolean onChangeRegisterInclude(VOnboardingRegisterBinding RegisterInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable OnBoardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnBoardingViewModel viewModel = mViewModel;
        MutableSafeLiveData<Boolean> viewModelRegistrationShown = null;
        Boolean viewModelRegistrationShownGetValue = null;
        boolean viewModelRegistrationShownGetValueBoolean0 = false;

        // 0xd is 0x1, 0x4 and 0x8 together; when registrationShown emits, the flags are 0x1, so
        // the value is reread and visibility updated, while 0x1 & 0xc is zero and the view model
        // is not resent.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.registrationShown
            if (viewModel != null) {
                viewModelRegistrationShown = viewModel.getRegistrationShown();
            }

            // Observes the current LiveData under local id 0; a new view model swaps the observed
            // instance, and null stops observation.
            updateLiveDataRegistration(0, viewModelRegistrationShown);

            // read viewModel.registrationShown.getValue()
            viewModelRegistrationShownGetValue = viewModelRegistrationShown != null ? viewModelRegistrationShown.getValue() : null;

            // A null value, including the case of no view model or no LiveData, unboxes to false.
            viewModelRegistrationShownGetValueBoolean0 = safeUnbox(viewModelRegistrationShownGetValue);
        }
        if ((0x8L & dirtyFlags) != 0) {
            // Insets are set only on a full invalidation.
            BindingAdapters.applySystemBarInsets(this.rootLayout, false, false, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.container, viewModelRegistrationShownGetValueBoolean0);
        }
        // 0xc is 0x4 or 0x8: the included binding gets the view model only when the model was set
        // or on a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.registerInclude.setViewModel(viewModel);
        }
        // Runs the included binding's pending bindings now, after the view model was handed down,
        // within this same pass.
        executeBindingsOn(registerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.registrationShown
        flag 1 (0x2L): registerInclude
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
