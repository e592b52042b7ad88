/*
 * Produces SettingsLegalViewModel instances from a router, a common repository and a resource
 * reader. The providers are stored on construction and queried only when a view model is
 * requested.
 */
package com.belroro.mvvm.settings.legal;

import com.belroro.repositories.common.CommonRepository;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsLegalViewModel_Factory implements Factory {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public SettingsLegalViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<CommonRepository> commonRepositoryProvider, Provider<ResourceReader> resourceReaderProvider) {
    this.routerProvider = routerProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  /**
   * Returns a new view model on every call, typed as Object. The arguments go in the order router,
   * repository and reader.
   */
  @Override
  public final Object get() {
    return new SettingsLegalViewModel(routerProvider.get(), commonRepositoryProvider.get(),
        resourceReaderProvider.get());
  }
}
