/*
 * Builds a GmsAvailableViewModel from one app launcher provider held since construction. Each get
 * asks that provider again and returns a new view model.
 */
package com.belroro.mvvm.errors.gms_available;

import com.belroro.utils.AppLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GmsAvailableViewModel_Factory implements Factory {
  public final Provider<AppLauncher> appLauncherProvider;

  public GmsAvailableViewModel_Factory(Provider<AppLauncher> appLauncherProvider) {
    this.appLauncherProvider = appLauncherProvider;
  }

  @Override
  public final Object get() {
    // An exception from the provider propagates out of get unchanged.
    return new GmsAvailableViewModel(appLauncherProvider.get());
  }
}
