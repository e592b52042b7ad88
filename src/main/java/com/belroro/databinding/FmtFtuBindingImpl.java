/*
 * Drives a four-step first-use flow. Each of four frames hosts one included step layout, and only
 * the frame whose step matches the view model's state LiveData is visible. setViewModel sets bit
 * 0x8 and the state observer sets 0x4. invalidateAll sets 0x10 and also forces a rebind in all
 * four included bindings. executeBindings recomputes the visibility when state, model or a full
 * pass is dirty, hands the model to every step when the model changes or on a full pass, and then
 * runs each included binding's pass.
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

import com.belroro.R;
import com.belroro.mvvm.onboarding.ftu.FtuState;
import com.belroro.mvvm.onboarding.ftu.FtuViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class FmtFtuBindingImpl extends FmtFtuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Nine slots: frames 1 to 4 each hold one include, stored in slots 5 to 8 in the same
        // order (congrats, profile, rate, finish).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] includedLayouts0 = {"v_ftu_congrats"};
        sIncludes.setIncludes(1, includedLayouts0, new int[]{5}, new int[] { R.layout.v_ftu_congrats});
        String[] includedLayouts1 = {"v_ftu_profile"};
        sIncludes.setIncludes(2, includedLayouts1, new int[]{6}, new int[] { R.layout.v_ftu_profile});
        String[] includedLayouts2 = {"v_ftu_rate"};
        sIncludes.setIncludes(3, includedLayouts2, new int[]{7}, new int[] { R.layout.v_ftu_rate});
        String[] includedLayouts3 = {"v_ftu_finish"};
        sIncludes.setIncludes(4, includedLayouts3, new int[]{8}, new int[] { R.layout.v_ftu_finish});
    }
    @NonNull
    public final FrameLayout mboundView1;
    /**
     * The congrats step's binding, included inside mboundView1.
     */
    @Nullable
    public final VFtuCongratsBinding mboundView01;
    @NonNull
    public final FrameLayout mboundView2;
    @NonNull
    public final FrameLayout mboundView3;
    @NonNull
    public final FrameLayout mboundView4;
    /**
     * The finish step's binding, included inside mboundView4.
     */
    @Nullable
    public final VFtuFinishBinding mboundView41;

    public FmtFtuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }
    private FmtFtuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rate and profile bindings are handed to the superclass, which stores them as
        // rateBinding and profileBinding. The other two are kept only here.
        super(bindingComponent, root
            , (VFtuRateBinding) bindings[7]
            , (VFtuProfileBinding) bindings[6]
            );
        if (this.rateBinding != null) {
            setContainedBinding(this.rateBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (VFtuCongratsBinding) bindings[5];
        if (this.mboundView01 != null) {
            setContainedBinding(this.mboundView01);
        }
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (VFtuFinishBinding) bindings[8];
        if (this.mboundView41 != null) {
            setContainedBinding(this.mboundView41);
        }
        if (this.profileBinding != null) {
            setContainedBinding(this.profileBinding);
        }
        // Stores this binding on the root view under a fixed tag key so it can be found from the
        // view later.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches both masks in executeBindings() (0x1c and 0x18), so a full pass covers both
                // state and view model.
                mDirtyFlags = 0x10L;
        }
        // Every step binding gets a full rebind, because each receives the view model from this
        // binding.
        mboundView01.invalidateAll();
        profileBinding.invalidateAll();
        rateBinding.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in any step binding counts as pending work here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (profileBinding.hasPendingBindings()) {
            return true;
        }
        if (rateBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable FtuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both masks. A new model both moves the state observer and is passed to
            // all four steps.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each step binding observes through the same owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        profileBinding.setLifecycleOwner(lifecycleOwner);
        rateBinding.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 set 0x1 and 0x2, which fall in neither mask of executeBindings. Such a
        // change only schedules a pass, and that pass re-runs the step bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRateBinding((VFtuRateBinding) object, fieldId);
            case 1 :
                return onChangeProfileBinding((VFtuProfileBinding) object, fieldId);
            case 2 :
                return onChangeViewModelState((MutableSafeLiveData<FtuState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRateBinding(VFtuRateBinding RateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding(VFtuProfileBinding ProfileBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableSafeLiveData<FtuState> ViewModelState, int fieldId) {
        // Only a whole-value change (fieldId 0) of the state sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FtuViewModel viewModel = this.viewModel;
        // 0x1c is 0x10, 0x8 and 0x4. For example, a state change alone (0x4) recomputes
        // visibility, but 0x4 & 0x18 is 0, so the steps do not get the model again.
        long stateDirtyFlags = dirtyFlags & 0x1cL;
        boolean stateIsProfile = false;
        boolean stateIsRate = false;
        boolean stateIsCongrats = false;
        boolean stateIsFinish = false;

        if (stateDirtyFlags != 0) {
            FtuState viewModelStateE = null;
            MutableSafeLiveData<FtuState> viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }

            // Slot 2 matches case 2 in onFieldChange(). A new view model moves the observer to its own state
            // LiveData.
            updateLiveDataRegistration(2, viewModelState);

            if (viewModelState != null) {
                viewModelStateE = viewModelState.getValue();
            }

            // The states are compared by reference against the enum constants. A null model or a
            // null state leaves all four false, which hides every frame.
            stateIsProfile = (viewModelStateE) == (FtuState.PROFILE);
            stateIsCongrats = (viewModelStateE) == (FtuState.CONGRATS);
            stateIsRate = (viewModelStateE) == (FtuState.RATE);
            stateIsFinish = (viewModelStateE) == (FtuState.FINISH);
        }
        // 0x18 is 0x10 and 0x8, so the model is only handed over on a full pass or after
        // setViewModel.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rateBinding.setViewModel(viewModel);
            this.mboundView01.setViewModel(viewModel);
            this.mboundView41.setViewModel(viewModel);
            this.profileBinding.setViewModel(viewModel);
        }
        if (stateDirtyFlags != 0) {
            // All four frames are set in one go, so a state change hides the previous step while
            // it shows the new one.
            BindingAdapters.setVisible(this.mboundView1, stateIsCongrats);
            BindingAdapters.setVisible(this.mboundView2, stateIsProfile);
            BindingAdapters.setVisible(this.mboundView3, stateIsRate);
            BindingAdapters.setVisible(this.mboundView4, stateIsFinish);
        }
        // The steps run after the model is handed to them, so a new model shows in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(profileBinding);
        executeBindingsOn(rateBinding);
        executeBindingsOn(mboundView41);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
