/*
 * Builds an OnBoardingViewModel from four providers covering auth and main navigation, common
 * settings and resource reading. The constructor only stores the providers, and no dependency is
 * requested until get runs. Each get requests all four again and returns a new view model.
 */
package com.belroro.mvvm.onboarding;

import com.belroro.repositories.settings.common.CommonSettingsRepository;
import com.belroro.router.AuthRouter;
import com.belroro.router.MainRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnBoardingViewModel_Factory implements Factory {
  public final Provider<AuthRouter> authRouterProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<CommonSettingsRepository> settingsRepositoryProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  /**
   * Callers must pass the providers in this parameter order, because each one is stored unchanged
   * in the field of the same name.
   */
  public OnBoardingViewModel_Factory(Provider<AuthRouter> authRouterProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<CommonSettingsRepository> settingsRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.authRouterProvider = authRouterProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  /**
   * Providers are read in constructor order: router, main router, settings, reader. If one throws, creation
   * stops before any view model exists.
   */
  @Override
  public final Object get() {
    return new OnBoardingViewModel(authRouterProvider.get(), mainRouterProvider.get(), settingsRepositoryProvider.get(), resourceReaderProvider.get());
  }
}
