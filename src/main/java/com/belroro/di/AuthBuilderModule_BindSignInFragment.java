/*
 * Declares a Dagger Android subcomponent in fragment scope that injects a SignInFragment. Its
 * nested factory creates the injector from the fragment instance being injected.
 */
package com.belroro.di;

import com.belroro.mvvm.auth.signin.SignInFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class AuthBuilderModule_BindSignInFragment {
  @FragmentScope
  @Subcomponent
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}
  }
}
