/*
 * Declares a Dagger Android subcomponent in fragment scope that injects an AuthFragment. Its
 * factory creates the injector from the fragment instance being injected.
 */
package com.belroro.di;

import com.belroro.mvvm.auth.AuthFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class AuthBuilderModule_BindAuthFragment {
  @FragmentScope
  @Subcomponent
  public interface AuthFragmentSubcomponent extends AndroidInjector<AuthFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthFragment> {}
  }
}
