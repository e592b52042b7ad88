/*
 * Drives a payment form screen from PaytureFormViewModel. Its formState LiveData picks which of
 * the ready, tries-reached and try-again frames is shown, and its processing LiveData swaps a
 * loading frame with the content frame. The model is also handed to four included bindings, whose
 * pending work runs at the end of each executeBindings. Change notices set bits in mDirtyFlags
 * under the instance lock, and executeBindings takes and clears those bits and updates only the
 * views behind them.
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

import com.belroro.mvvm.payment.payture.PaytureFormState;
import com.belroro.mvvm.payment.payture.PaytureFormViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class FmtPaytureFormBindingImpl extends FmtPaytureFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  static
  {
    String[] incs = new String[] {"v_payture_try_again"};
    sIncludes.setIncludes(2, incs, new int[]{6}, new int[]{2131558741});
    String[] incs1 = new String[] {"v_payture_tries_reached"};
    sIncludes.setIncludes(3, incs1, new int[]{7}, new int[]{2131558740});
    String[] incs2 = new String[] {"v_payture_payment_form"};
    sIncludes.setIncludes(4, incs2, new int[]{8}, new int[]{2131558738});
    String[] incs3 = new String[] {"v_payture_payment_form3ds"};
    sIncludes.setIncludes(5, incs3, new int[]{9}, new int[]{2131558739});
  }


  public FmtPaytureFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing null for the id map means every slot is filled from binding tags or from the
    // includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
  }
  private FmtPaytureFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (VPayturePaymentFormBinding) bindings[8]
        , (VPaytureTriesReachedBinding) bindings[7]
        , (VPaytureTryAgainBinding) bindings[6]
        , (FrameLayout) bindings[5]
        , (VPayturePaymentForm3dsBinding) bindings[9]
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[3]
        );
    // The included bindings become children of this one, so rebinds and the lifecycle owner reach
    // them.
    if (this.paymentFormBinding != null) {
        setContainedBinding(this.paymentFormBinding);
    }
    if (this.triesReachedBinding != null) {
        setContainedBinding(this.triesReachedBinding);
    }
    if (this.tryAgainBinding != null) {
        setContainedBinding(this.tryAgainBinding);
    }
    this.loadingFrame.setTag(null);
    if (this.paymentForm3dsBinding != null) {
        setContainedBinding(this.paymentForm3dsBinding);
    }
    this.contentFrame.setTag(null);
    this.rootLayout.setTag(null);
    this.readyFrame.setTag(null);
    this.triesReachedFrame.setTag(null);
    // tryAgainFrame is not a constructor argument of the base class, so it is assigned here.
    this.tryAgainFrame = (FrameLayout) bindings[2];
    this.tryAgainFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 falls inside every mask that executeBindings tests (0xca, 0xc2, 0xc8, 0xc0),
        // forcing a full rebind. All four included bindings are invalidated as well.
        mDirtyFlags = 0x80L;
    }
    tryAgainBinding.invalidateAll();
    triesReachedBinding.invalidateAll();
    paymentFormBinding.invalidateAll();
    paymentForm3dsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included binding makes this binding report pending too.
    if (tryAgainBinding.hasPendingBindings()) {
        return true;
    }
    if (triesReachedBinding.hasPendingBindings()) {
        return true;
    }
    if (paymentFormBinding.hasPendingBindings()) {
        return true;
    }
    if (paymentForm3dsBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // Marks the bindings that depend on the changed observable or included binding as dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 1 and 3 match the updateLiveDataRegistration calls for formState and processing. Ids 0,
    // 2, 4 and 5 stand for the included bindings.
    switch (localFieldId) {
        case 0 :
            return onChangeTryAgainBinding((VPaytureTryAgainBinding) object, fieldId);
        case 1 :
            return onChangeViewModelFormState((MutableSafeLiveData<PaytureFormState>) object, fieldId);
        case 2 :
            return onChangePaymentFormBinding((VPayturePaymentFormBinding) object, fieldId);
        case 3 :
            return onChangeViewModelProcessing((MutableSafeLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeTriesReachedBinding((VPaytureTriesReachedBinding) object, fieldId);
        case 5 :
            return onChangePaymentForm3dsBinding((VPayturePaymentForm3dsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTryAgainBinding(VPaytureTryAgainBinding TryAgainBinding, int fieldId) {
    // Only field id 0 sets the bit; other ids return false and schedule nothing. The same rule
    // holds in the five handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFormState(MutableSafeLiveData<PaytureFormState> ViewModelFormState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaymentFormBinding(VPayturePaymentFormBinding PaymentFormBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // No branch in executeBindings tests 0x1, 0x4, 0x10 or 0x20. These bits only mark this
          // binding as pending, and the included bindings are refreshed by the executeBindingsOn
          // calls at the end.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProcessing(MutableSafeLiveData<Boolean> ViewModelProcessing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTriesReachedBinding(VPaytureTriesReachedBinding TriesReachedBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaymentForm3dsBinding(VPayturePaymentForm3dsBinding PaymentForm3dsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tryAgainBinding.setLifecycleOwner(lifecycleOwner);
    triesReachedBinding.setLifecycleOwner(lifecycleOwner);
    paymentFormBinding.setLifecycleOwner(lifecycleOwner);
    paymentForm3dsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable PaytureFormViewModel viewModel) {
    // 0x40 falls inside every mask. A new model therefore causes formState and processing to be
    // reread, moves the observers to its LiveData, and pushes the model into the included
    // bindings.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes made during this pass set bits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaytureFormViewModel viewModel = mViewModel;
    boolean viewModelProcessingD = false;
    PaytureFormState viewModelFormStateD = null;
    boolean viewModelFormStateDTRIESREACHED = false;
    boolean viewModelFormStateDTRYAGAIN = false;
    MutableSafeLiveData<PaytureFormState> viewModelFormState = null;
    MutableSafeLiveData<Boolean> viewModelProcessing = null;
    boolean viewModelProcessingDn = false;
    boolean viewModelFormStateDREADY = false;

    // 0xca covers formState, processing, a new model and invalidateAll.
    if ((dirtyFlags & 0xcaL) != 0) {
            if((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        viewModelFormState = viewModel.getFormState();
                    }
                    updateLiveDataRegistration(1, viewModelFormState);
                    if(viewModelFormState != null) {
                        viewModelFormStateD = viewModelFormState.getValue();
                    }

                    // These are identity comparisons against the enum constants. A null state,
                    // from a null model or an unset LiveData, leaves all three false and hides all
                    // three frames. READY shows only readyFrame.
                    viewModelFormStateDREADY = (viewModelFormStateD) == (PaytureFormState.READY);
                    viewModelFormStateDTRIESREACHED = (viewModelFormStateD) == (PaytureFormState.TRIES_REACHED);
                    viewModelFormStateDTRYAGAIN = (viewModelFormStateD) == (PaytureFormState.TRY_AGAIN);
            }

            if((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelProcessing = viewModel.getProcessing();
                    }
                    updateLiveDataRegistration(3, viewModelProcessing);
                    // An unset processing value unboxes to false, so loadingFrame is hidden and
                    // contentFrame is shown; true reverses both.
                    viewModelProcessingD = ViewDataBinding.safeUnbox(viewModelProcessing != null ? viewModelProcessing.getValue() : null);
                    viewModelProcessingDn = !viewModelProcessingD;
            }
    }

    if ((dirtyFlags & 0xc0L) != 0) {
        // The included bindings get the model only when it or the whole binding changes, not on
        // LiveData updates.
        this.paymentFormBinding.setViewModel(viewModel);
        this.triesReachedBinding.setViewModel(viewModel);
        this.tryAgainBinding.setViewModel(viewModel);
        this.paymentForm3dsBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        BindingAdapters.setVisible(this.loadingFrame, viewModelProcessingD);
        BindingAdapters.setVisible(this.contentFrame, viewModelProcessingDn);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        BindingAdapters.setVisible(this.readyFrame, viewModelFormStateDREADY);
        BindingAdapters.setVisible(this.triesReachedFrame, viewModelFormStateDTRIESREACHED);
        BindingAdapters.setVisible(this.tryAgainFrame, viewModelFormStateDTRYAGAIN);
    }
    // Each included binding's pending work runs after this binding's views are set, always in this
    // fixed order.
    executeBindingsOn(tryAgainBinding);
    executeBindingsOn(triesReachedBinding);
    executeBindingsOn(paymentFormBinding);
    executeBindingsOn(paymentForm3dsBinding);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
   * the first bind.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tryAgainBinding
      flag 1 (0x2L): viewModel.formState
      flag 2 (0x4L): paymentFormBinding
      flag 3 (0x8L): viewModel.processing
      flag 4 (0x10L): triesReachedBinding
      flag 5 (0x20L): paymentForm3dsBinding
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
  @NonNull
  public final FrameLayout tryAgainFrame;
}
