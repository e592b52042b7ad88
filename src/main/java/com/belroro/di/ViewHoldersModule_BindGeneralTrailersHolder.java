/*
 * Declares a Dagger-Android subcomponent for injecting GeneralTrailersHolder instances, with a
 * nested factory that the AndroidInjector machinery calls to create an injector for a given
 * holder.
 */
package com.belroro.di;

import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ViewHoldersModule_BindGeneralTrailersHolder {
  @Subcomponent
  public interface GeneralTrailersHolderSubcomponent extends AndroidInjector<GeneralTrailersHolder> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralTrailersHolder> {}
  }
}
