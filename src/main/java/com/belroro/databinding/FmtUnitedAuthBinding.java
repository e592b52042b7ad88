/*
 * Declares the typed binding for the united auth screen: ten included sub-layout bindings, the
 * header view and one bindable view model. The concrete subclass fills these fields from its
 * mapped view array and implements setModel, while getModel only reads back what that setter
 * stored. All view fields are final and fixed at construction, so only the view model can change
 * over the binding's lifetime.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;

public abstract class FmtUnitedAuthBinding extends ViewDataBinding {
  @NonNull
  public final VUnitedAuthDeletedAccountBinding deletedAccountBinding;

  @NonNull
  public final VUnitedAuthInputEmailBinding inputEmailBinding;

  @NonNull
  public final VUnitedAuthInputPhoneBinding inputPhoneBinding;

  @NonNull
  public final AuthHeaderWithFlowView headerView;

  @NonNull
  public final VUnitedAuthNetworkErrorBinding networkErrorBinding;

  @NonNull
  public final VUnitedAuthNoPhoneAccBinding noPhoneAccBinding;

  @NonNull
  public final VUnitedAuthSigninPasswordBinding signinPasswordBinding;

  @NonNull
  public final VUnitedAuthSignupPasswordBinding signupPasswordBinding;

  @NonNull
  public final VUnitedAuthSocialEmailBinding socialEmailBinding;

  @NonNull
  public final VUnitedAuthWelcomeBinding welcomeBinding;

  @NonNull
  public final VUnitedAuthSocialEmailErrorBinding socialEmailErrorBinding;

  /**
   * Write this only through setModel, which also marks the binding dirty; assigning the field
   * directly skips the rebind.
   */
  @Bindable
  public UnitedAuthViewModel mViewModel;

  public FmtUnitedAuthBinding(Object _bindingComponent, View _root,
      VUnitedAuthDeletedAccountBinding deletedAccountBinding,
      VUnitedAuthInputEmailBinding inputEmailBinding,
      VUnitedAuthInputPhoneBinding inputPhoneBinding,
      VUnitedAuthNetworkErrorBinding networkErrorBinding,
      VUnitedAuthNoPhoneAccBinding noPhoneAccBinding,
      VUnitedAuthSigninPasswordBinding signinPasswordBinding,
      VUnitedAuthSignupPasswordBinding signupPasswordBinding,
      VUnitedAuthSocialEmailBinding socialEmailBinding,
      VUnitedAuthWelcomeBinding welcomeBinding,
      VUnitedAuthSocialEmailErrorBinding socialEmailErrorBinding, AuthHeaderWithFlowView headerView) {
    // The 16 tells the base class how many local observable slots to allocate. The subclass routes
    // field ids 0 through 15 to its change handlers, so this count must grow with any new observed
    // value.
    super(_bindingComponent, _root, 16);
    this.deletedAccountBinding = deletedAccountBinding;
    this.inputEmailBinding = inputEmailBinding;
    this.inputPhoneBinding = inputPhoneBinding;
    this.headerView = headerView;
    this.networkErrorBinding = networkErrorBinding;
    this.noPhoneAccBinding = noPhoneAccBinding;
    this.signinPasswordBinding = signinPasswordBinding;
    this.signupPasswordBinding = signupPasswordBinding;
    this.socialEmailBinding = socialEmailBinding;
    this.welcomeBinding = welcomeBinding;
    this.socialEmailErrorBinding = socialEmailErrorBinding;
  }

  public abstract void setModel(@Nullable UnitedAuthViewModel model);

  @Nullable
  protected UnitedAuthViewModel mModel;

  /**
   * Returns mViewModel, which the subclass's setModel assigns; it is null until setModel runs, or
   * after setModel(null).
   */
  @Nullable
  public UnitedAuthViewModel getModel() {
    return mViewModel;
  }
}
