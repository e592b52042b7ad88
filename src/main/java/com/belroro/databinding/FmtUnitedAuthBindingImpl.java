/*
 * Binds the united auth screen by mapping the inflated view tree into a header, ten container
 * FrameLayouts and ten included bindings, then keeping them in step with the view model. Observed
 * LiveData and child bindings report changes through onFieldChange, which sets one bit per local
 * field id in mDirtyFlags; setModel adds bit 0x10000, and invalidateAll replaces the flags with
 * 0x20000. executeBindings takes and clears those bits, re-reads only the values whose masks
 * match, and shows the container for the current screen state. It then pushes the view model into
 * every child and the header, and finally runs each child's own bindings. Each method here touches
 * mDirtyFlags only inside synchronized(this).
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.mvvm.auth.united.ScreenState;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.headers.flow.AuthFlowItem;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;

import java.util.List;

public class FmtUnitedAuthBindingImpl extends FmtUnitedAuthBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot table for the 23 entries that mapBindings fills: each setIncludes call names a
    // container index, the included layout, the slot its binding lands in, and its layout id. For
    // example, container 2 includes v_united_auth_welcome, whose binding lands in slot 12 and is
    // passed to the parent as welcomeBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(2, new String[] {"v_united_auth_welcome"}, new int[] {12}, new int[] {R.layout.v_united_auth_welcome});
    sIncludes.setIncludes(3, new String[] {"v_united_auth_input_email"}, new int[] {13}, new int[] {R.layout.v_united_auth_input_email});
    sIncludes.setIncludes(4, new String[] {"v_united_auth_input_phone"}, new int[] {14}, new int[] {R.layout.v_united_auth_input_phone});
    sIncludes.setIncludes(5, new String[] {"v_united_auth_signup_password"}, new int[] {15}, new int[] {R.layout.v_united_auth_signup_password});
    sIncludes.setIncludes(6, new String[] {"v_united_auth_signin_password"}, new int[] {16}, new int[] {R.layout.v_united_auth_signin_password});
    sIncludes.setIncludes(7, new String[] {"v_united_auth_no_phone_acc"}, new int[] {17}, new int[] {R.layout.v_united_auth_no_phone_acc});
    sIncludes.setIncludes(8, new String[] {"v_united_auth_deleted_account"}, new int[] {18}, new int[] {R.layout.v_united_auth_deleted_account});
    sIncludes.setIncludes(9, new String[] {"v_united_auth_network_error"}, new int[] {19}, new int[] {R.layout.v_united_auth_network_error});
    sIncludes.setIncludes(10, new String[] {"v_united_auth_social_email"}, new int[] {20}, new int[] {R.layout.v_united_auth_social_email});
    sIncludes.setIncludes(11, new String[] {"v_united_auth_social_email_error"}, new int[] {21}, new int[] {R.layout.v_united_auth_social_email_error});
    // viewFlowLineBottom has an id but no expression, so it is listed here only to reserve slot 22
    // for it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewFlowLineBottom, 22);
  }

  /**
   * Bits 0x1 to 0x8000 are the local field ids 0 to 15 (bit = 1 << id), 0x10000 marks a new view
   * model and 0x20000 a full invalidation. The -1 start value is replaced with 0x20000 by
   * invalidateAll at the end of the constructor.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout mboundView1;

  @NonNull
  public final FrameLayout mboundView10;

  @NonNull
  public final FrameLayout mboundView11;

  @NonNull
  public final FrameLayout mboundView2;

  @NonNull
  public final FrameLayout mboundView3;

  @NonNull
  public final FrameLayout mboundView4;

  @NonNull
  public final FrameLayout mboundView5;

  @NonNull
  public final FrameLayout mboundView6;

  @NonNull
  public final FrameLayout mboundView7;

  @NonNull
  public final FrameLayout mboundView8;

  public FmtUnitedAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns the 23-slot array: slot 0 is the root layout, 1 the
    // header, 2 to 11 the containers, 12 to 21 the included bindings and 22 the flow line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FmtUnitedAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (VUnitedAuthDeletedAccountBinding) bindings[18]
        , (VUnitedAuthInputEmailBinding) bindings[13]
        , (VUnitedAuthInputPhoneBinding) bindings[14]
        , (VUnitedAuthNetworkErrorBinding) bindings[19]
        , (VUnitedAuthNoPhoneAccBinding) bindings[17]
        , (VUnitedAuthSigninPasswordBinding) bindings[16]
        , (VUnitedAuthSignupPasswordBinding) bindings[15]
        , (VUnitedAuthSocialEmailBinding) bindings[20]
        , (VUnitedAuthWelcomeBinding) bindings[12]
        , (VUnitedAuthSocialEmailErrorBinding) bindings[21]
        , (AuthHeaderWithFlowView) bindings[1]
        );
    // The bottom flow line is only type-checked, it has no bindings.
    TopClippedConstraintLayout flowLineBottom = (TopClippedConstraintLayout) bindings[22];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Field name digits do not match slot numbers: mboundView1 holds slot 10, the container of the
    // social email include in slot 20, and mboundView11 holds slot 2, the welcome container.
    // setTag(null) clears the tag used to find each view during mapping.
    this.mboundView1 = (FrameLayout) bindings[10];
    this.mboundView1.setTag(null);
    this.mboundView10 = (FrameLayout) bindings[11];
    this.mboundView10.setTag(null);
    this.mboundView11 = (FrameLayout) bindings[2];
    this.mboundView11.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView3 = (FrameLayout) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[5];
    this.mboundView4.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[6];
    this.mboundView5.setTag(null);
    this.mboundView6 = (FrameLayout) bindings[7];
    this.mboundView6.setTag(null);
    this.mboundView7 = (FrameLayout) bindings[8];
    this.mboundView7.setTag(null);
    this.mboundView8 = (FrameLayout) bindings[9];
    this.mboundView8.setTag(null);
    // Marks each included binding as contained by this one, so a rebind request from a child is
    // forwarded to this parent rather than scheduled on its own.
    setContainedBinding(this.deletedAccountBinding);
    setContainedBinding(this.inputEmailBinding);
    setContainedBinding(this.inputPhoneBinding);
    setContainedBinding(this.networkErrorBinding);
    setContainedBinding(this.noPhoneAccBinding);
    setContainedBinding(this.signinPasswordBinding);
    setContainedBinding(this.signupPasswordBinding);
    setContainedBinding(this.socialEmailBinding);
    setContainedBinding(this.welcomeBinding);
    setContainedBinding(this.socialEmailErrorBinding);
    this.headerView.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later;
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Plain assignment, not OR: the single 0x20000 bit is part of every mask in executeBindings,
    // so on its own it makes the next pass recompute and apply every value.
    synchronized(this) {
          mDirtyFlags = 0x20000L;
    }
    // Each child is invalidated too, since a full rebind of this screen must also redo the
    // included layouts before requestRebind schedules the pass.
    welcomeBinding.invalidateAll();
    inputEmailBinding.invalidateAll();
    inputPhoneBinding.invalidateAll();
    signupPasswordBinding.invalidateAll();
    signinPasswordBinding.invalidateAll();
    noPhoneAccBinding.invalidateAll();
    deletedAccountBinding.invalidateAll();
    networkErrorBinding.invalidateAll();
    socialEmailBinding.invalidateAll();
    socialEmailErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True when this binding has any dirty bit or any included binding still has pending work; the
    // child checks stop at the first pending one.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (welcomeBinding.hasPendingBindings()) {
      return true;
    }
    if (inputEmailBinding.hasPendingBindings()) {
      return true;
    }
    if (inputPhoneBinding.hasPendingBindings()) {
      return true;
    }
    if (signupPasswordBinding.hasPendingBindings()) {
      return true;
    }
    if (signinPasswordBinding.hasPendingBindings()) {
      return true;
    }
    if (noPhoneAccBinding.hasPendingBindings()) {
      return true;
    }
    if (deletedAccountBinding.hasPendingBindings()) {
      return true;
    }
    if (networkErrorBinding.hasPendingBindings()) {
      return true;
    }
    if (socialEmailBinding.hasPendingBindings()) {
      return true;
    }
    if (socialEmailErrorBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Field id 0 means the whole observed object changed.
  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Ids 1, 4, 10, 11, 13 and 14 are the LiveData values registered in executeBindings, and the
    // rest belong to the included bindings. An unknown id returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangeNoPhoneAccBinding((VUnitedAuthNoPhoneAccBinding) variable, fieldId);
      case 1 :
        return onChangeViewModelFlowLogoVisible((LiveData<Boolean>) variable, fieldId);
      case 2 :
        return onChangeInputPhoneBinding((VUnitedAuthInputPhoneBinding) variable, fieldId);
      case 3 :
        return onChangeDeletedAccountBinding((VUnitedAuthDeletedAccountBinding) variable, fieldId);
      case 4 :
        return onChangeViewModelFlowFlowItems((MutableSafeLiveData<List<AuthFlowItem>>) variable, fieldId);
      case 5 :
        return onChangeInputEmailBinding((VUnitedAuthInputEmailBinding) variable, fieldId);
      case 6 :
        return onChangeSocialEmailErrorBinding((VUnitedAuthSocialEmailErrorBinding) variable, fieldId);
      case 7 :
        return onChangeWelcomeBinding((VUnitedAuthWelcomeBinding) variable, fieldId);
      case 8 :
        return onChangeNetworkErrorBinding((VUnitedAuthNetworkErrorBinding) variable, fieldId);
      case 9 :
        return onChangeSocialEmailBinding((VUnitedAuthSocialEmailBinding) variable, fieldId);
      case 10 :
        return onChangeViewModelScreenState((LiveData<ScreenState>) variable, fieldId);
      case 11 :
        return onChangeViewModelBackVisible((LiveData<Boolean>) variable, fieldId);
      case 12 :
        return onChangeSigninPasswordBinding((VUnitedAuthSigninPasswordBinding) variable, fieldId);
      case 13 :
        return onChangeViewModelCloseVisible((LiveData<Boolean>) variable, fieldId);
      case 14 :
        return onChangeViewModelPurchaseStep((LiveData<Integer>) variable, fieldId);
      case 15 :
        return onChangeSignupPasswordBinding((VUnitedAuthSignupPasswordBinding) variable, fieldId);
    }
    return false;
  }

  /**
   * Every handler sets only its own bit, 1 << localFieldId (here id 0 gives 0x1), and returns true
   * to request a rebind; any other fieldId returns false and is ignored. No mask in
   * executeBindings tests the child bits, so they only make hasPendingBindings report true and
   * trigger a pass that reaches executeBindingsOn.
   */
  private boolean onChangeNoPhoneAccBinding(VUnitedAuthNoPhoneAccBinding NoPhoneAccBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 falls inside mask 0x30002, so a logo visibility change re-reads that LiveData and
   * updates only the header's logo.
   */
  private boolean onChangeViewModelFlowLogoVisible(LiveData<Boolean> ViewModelFlowLogoVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInputPhoneBinding(VUnitedAuthInputPhoneBinding InputPhoneBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDeletedAccountBinding(
      VUnitedAuthDeletedAccountBinding DeletedAccountBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 re-reads the flow item list and passes it to setSetupFlow through mask 0x30010.
   */
  private boolean onChangeViewModelFlowFlowItems(
      MutableSafeLiveData<List<AuthFlowItem>> ViewModelFlowFlowItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInputEmailBinding(VUnitedAuthInputEmailBinding InputEmailBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSocialEmailErrorBinding(
      VUnitedAuthSocialEmailErrorBinding SocialEmailErrorBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeWelcomeBinding(VUnitedAuthWelcomeBinding WelcomeBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNetworkErrorBinding(VUnitedAuthNetworkErrorBinding NetworkErrorBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSocialEmailBinding(VUnitedAuthSocialEmailBinding SocialEmailBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 matches masks 0x36c12 and 0x30400, so a screen state change recomputes all ten state
   * flags and the visibility of every container.
   */
  private boolean onChangeViewModelScreenState(LiveData<ScreenState> ViewModelScreenState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBackVisible(LiveData<Boolean> ViewModelBackVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSigninPasswordBinding(
      VUnitedAuthSigninPasswordBinding SigninPasswordBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCloseVisible(LiveData<Boolean> ViewModelCloseVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4000 matches mask 0x34000, which recomputes the current flow item from the step index
   * and hands it to the header.
   */
  private boolean onChangeViewModelPurchaseStep(LiveData<Integer> ViewModelPurchaseStep,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSignupPasswordBinding(
      VUnitedAuthSignupPasswordBinding SignupPasswordBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  /**
   * The base class uses this owner for the LiveData observers registered through
   * updateLiveDataRegistration. Each child gets the same owner, so its own LiveData follows the
   * same lifecycle.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    welcomeBinding.setLifecycleOwner(lifecycleOwner);
    inputEmailBinding.setLifecycleOwner(lifecycleOwner);
    inputPhoneBinding.setLifecycleOwner(lifecycleOwner);
    signupPasswordBinding.setLifecycleOwner(lifecycleOwner);
    signinPasswordBinding.setLifecycleOwner(lifecycleOwner);
    noPhoneAccBinding.setLifecycleOwner(lifecycleOwner);
    deletedAccountBinding.setLifecycleOwner(lifecycleOwner);
    networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    socialEmailBinding.setLifecycleOwner(lifecycleOwner);
    socialEmailErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Stores the model before setting bit 0x10000, so the pass that requestRebind schedules reads
   * the new model. That bit falls in every mask, so all values are re-read and every child and the
   * header get the new model.
   */
  @Override
  public final void setModel(@Nullable UnitedAuthViewModel model) {
    mViewModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  /**
   * Snapshots and clears the flags under the lock, so a change that arrives while views are
   * updating sets fresh bits for the next pass instead of being lost. The locals default to null
   * and false, so with no view model every container is hidden and each header flag is applied as
   * false.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UnitedAuthViewModel viewModel = mViewModel;
    AuthFlowItem viewModelPurchaseStep = null;
    List<AuthFlowItem> viewModelFlowFlowItems = null;
    boolean viewModelLogoVisible = false;
    boolean viewModelBackVisible = false;
    boolean viewModelCloseVisible = false;
    boolean screenStateWelcome = false;
    boolean screenStateErrorNetwork = false;
    boolean screenStateSocialEmailError = false;
    boolean screenStateInputEmail = false;
    boolean screenStateSignInPassword = false;
    boolean screenStateInputPhone = false;
    boolean screenStateErrorDeleted = false;
    boolean screenStateSignUpPassword = false;
    boolean screenStateSocialEmail = false;
    boolean screenStateNoPhoneAcc = false;

    // Union of the view model, invalidation and six LiveData bits. For example, dirtyFlags 0x1 (a
    // child change) gives 0x1 & 0x36c12 = 0, so no view model value is read.
    if ((dirtyFlags & 0x36c12L) != 0) {
      if ((dirtyFlags & 0x30002L) != 0) {
        LiveData<Boolean> logoVisible = viewModel != null ? viewModel.getLogoVisible() : null;
        // Re-points slot 1 at the current LiveData, moving the observer when the view model is
        // replaced; a null argument drops the observation.
        updateLiveDataRegistration(1, logoVisible);
        // safeUnbox turns a null value, or a missing LiveData, into false.
        viewModelLogoVisible = safeUnbox(logoVisible != null ? logoVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x30010L) != 0) {
        MutableSafeLiveData<List<AuthFlowItem>> flowItems = viewModel != null ? viewModel.getFlowItems() : null;
        updateLiveDataRegistration(4, flowItems);
        if (flowItems != null) {
          viewModelFlowFlowItems = flowItems.getValue();
        }
      }
      if ((dirtyFlags & 0x30400L) != 0) {
        LiveData<ScreenState> screenState = viewModel != null ? viewModel.getScreenState() : null;
        updateLiveDataRegistration(10, screenState);
        // A null state leaves all ten flags false, which hides every container; any of the ten
        // listed values sets exactly one flag.
        ScreenState state = screenState != null ? screenState.getValue() : null;
        screenStateWelcome = state == ScreenState.STATE_WELCOME;
        screenStateErrorNetwork = state == ScreenState.STATE_ERROR_NETWORK;
        screenStateSocialEmailError = state == ScreenState.STATE_SOCIAL_EMAIL_ERROR;
        screenStateInputEmail = state == ScreenState.STATE_INPUT_EMAIL;
        screenStateSignInPassword = state == ScreenState.STATE_SIGN_IN_PASSWORD;
        screenStateInputPhone = state == ScreenState.STATE_INPUT_PHONE;
        screenStateErrorDeleted = state == ScreenState.STATE_ERROR_DELETED;
        screenStateSignUpPassword = state == ScreenState.STATE_SIGN_UP_PASSWORD;
        screenStateSocialEmail = state == ScreenState.STATE_SOCIAL_EMAIL;
        screenStateNoPhoneAcc = state == ScreenState.STATE_NO_PHONE_ACC;
      }
      if ((dirtyFlags & 0x30800L) != 0) {
        LiveData<Boolean> backVisible = viewModel != null ? viewModel.getBackVisible() : null;
        updateLiveDataRegistration(11, backVisible);
        viewModelBackVisible = safeUnbox(backVisible != null ? backVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x32000L) != 0) {
        LiveData<Boolean> closeVisible = viewModel != null ? viewModel.getCloseVisible() : null;
        updateLiveDataRegistration(13, closeVisible);
        viewModelCloseVisible = safeUnbox(closeVisible != null ? closeVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x34000L) != 0) {
        LiveData<Integer> purchaseStep = viewModel != null ? viewModel.getPurchaseStep() : null;
        updateLiveDataRegistration(14, purchaseStep);
        // The step index picks its item from the view model's flow items.
        Integer step = purchaseStep != null ? purchaseStep.getValue() : null;
        // A non-null step implies that purchaseStep, and therefore viewModel, were non-null. The
        // step is used as a list index: step 2 picks the third flow item.
        if (step != null) {
          viewModelPurchaseStep = viewModel.getFlowItems().getValue().get(step);
        }
      }
    }
    // Each container is shown only for its own screen state.
    if ((dirtyFlags & 0x30400L) != 0) {
        // Runs for bit 0x400 or the model and invalidation bits, which is the same mask that
        // computed the flags above, so it never applies the default false values on a partial
        // pass.
        BindingAdapters.setVisible(this.mboundView1, screenStateSocialEmail);
        BindingAdapters.setVisible(this.mboundView10, screenStateSocialEmailError);
        BindingAdapters.setVisible(this.mboundView11, screenStateWelcome);
        BindingAdapters.setVisible(this.mboundView2, screenStateInputEmail);
        BindingAdapters.setVisible(this.mboundView3, screenStateInputPhone);
        BindingAdapters.setVisible(this.mboundView4, screenStateSignUpPassword);
        BindingAdapters.setVisible(this.mboundView5, screenStateSignInPassword);
        BindingAdapters.setVisible(this.mboundView6, screenStateNoPhoneAcc);
        BindingAdapters.setVisible(this.mboundView7, screenStateErrorDeleted);
        BindingAdapters.setVisible(this.mboundView8, screenStateErrorNetwork);
    }
    if ((dirtyFlags & 0x30000L) != 0) {
        // Only a new model or a full invalidation pushes the model into all ten children; the same
        // object also becomes the header's click listener.
        this.deletedAccountBinding.setViewModel(viewModel);
        this.inputEmailBinding.setViewModel(viewModel);
        this.inputPhoneBinding.setViewModel(viewModel);
        this.networkErrorBinding.setViewModel(viewModel);
        this.noPhoneAccBinding.setViewModel(viewModel);
        this.signinPasswordBinding.setViewModel(viewModel);
        this.signupPasswordBinding.setViewModel(viewModel);
        this.socialEmailBinding.setViewModel(viewModel);
        this.welcomeBinding.setViewModel(viewModel);
        this.socialEmailErrorBinding.setViewModel(viewModel);
        this.headerView.setHeaderClickListener(viewModel);
    }
    if ((dirtyFlags & 0x34000L) != 0) {
        // Each header setter has its own mask matching the branch that computed its value. For
        // example, a back visibility change sets 0x800, which matches only 0x30800 here, so only
        // setIsBackVisible runs.
        this.headerView.setCurrentStep(viewModelPurchaseStep);
    }
    if ((dirtyFlags & 0x30800L) != 0) {
        this.headerView.setIsBackVisible(viewModelBackVisible);
    }
    if ((dirtyFlags & 0x32000L) != 0) {
        this.headerView.setIsCloseVisible(viewModelCloseVisible);
    }
    if ((dirtyFlags & 0x30002L) != 0) {
        this.headerView.setIsLogoVisible(viewModelLogoVisible);
    }
    if ((dirtyFlags & 0x30010L) != 0) {
        this.headerView.setSetupFlow(viewModelFlowFlowItems);
    }
    // Children run last and on every pass, after this pass may have handed them a new model, so
    // their own bindings see it.
    executeBindingsOn(welcomeBinding);
    executeBindingsOn(inputEmailBinding);
    executeBindingsOn(inputPhoneBinding);
    executeBindingsOn(signupPasswordBinding);
    executeBindingsOn(signinPasswordBinding);
    executeBindingsOn(noPhoneAccBinding);
    executeBindingsOn(deletedAccountBinding);
    executeBindingsOn(networkErrorBinding);
    executeBindingsOn(socialEmailBinding);
    executeBindingsOn(socialEmailErrorBinding);
  }
}
