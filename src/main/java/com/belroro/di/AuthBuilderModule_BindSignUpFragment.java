/*
 * Declares a Dagger Android subcomponent in fragment scope that injects a SignUpFragment. Its
 * nested factory creates the injector from the fragment instance being injected.
 */
package com.belroro.di;

import com.belroro.mvvm.auth.signup.SignUpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class AuthBuilderModule_BindSignUpFragment {
  @FragmentScope
  @Subcomponent
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpFragment> {}
  }
}
