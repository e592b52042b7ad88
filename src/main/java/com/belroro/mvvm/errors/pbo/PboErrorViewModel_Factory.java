/*
 * Builds a PboErrorViewModel from a settings router provider and a resource reader provider held
 * since construction. Each get reads both providers, router first, and returns a new view model,
 * so the factory keeps no view model between calls.
 */
package com.belroro.mvvm.errors.pbo;

import com.belroro.router.SettingsRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PboErrorViewModel_Factory implements Factory {
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public PboErrorViewModel_Factory(Provider<SettingsRouter> settingsRouterProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.settingsRouterProvider = settingsRouterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public final Object get() {
    return new PboErrorViewModel(settingsRouterProvider.get(), resourceReaderProvider.get());
  }
}
