/*
 * Builds a force update view model from an app launcher provider and a resource reader provider.
 * The constructor stores both providers once, and every get reads them again, launcher before
 * reader, and returns a new view model.
 */
package com.belroro.mvvm.errors.force_update;

import com.belroro.utils.AppLauncher;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceUpdateViewModel_Factory implements Factory {
  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public ForceUpdateViewModel_Factory(Provider<AppLauncher> appLauncherProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.appLauncherProvider = appLauncherProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public final Object get() {
    return new ForceUpdateViewModel(appLauncherProvider.get(), resourceReaderProvider.get());
  }
}
