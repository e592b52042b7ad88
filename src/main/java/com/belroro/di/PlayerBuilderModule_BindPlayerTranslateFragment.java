/*
 * Declares a Dagger Android subcomponent in fragment scope that injects a PlayerTranslateFragment.
 * Its nested factory creates the injector from the fragment instance passed in, so bindings in
 * that scope live alongside that fragment.
 */
package com.belroro.di;

import com.belroro.mvvm.player.translate.PlayerTranslateFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class PlayerBuilderModule_BindPlayerTranslateFragment {
  @FragmentScope
  @Subcomponent
  public interface PlayerTranslateFragmentSubcomponent extends AndroidInjector<PlayerTranslateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerTranslateFragment> {}
  }
}
