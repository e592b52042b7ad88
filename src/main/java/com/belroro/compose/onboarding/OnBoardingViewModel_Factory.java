/*
 * Builds OnBoardingViewModel instances for Dagger from four providers: an auth router, a common
 * settings repository, a current-activity helper and a main router. create only stores the
 * providers. Each get() call then pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor directly.
 */
package com.belroro.compose.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  /**
   * Providers are held rather than resolved values, so each dependency is looked up again on every
   * get() call, and whether the same instance comes back depends on the provider's own scope.
   */
  private final Provider<com.belroro.router.AuthRouter> authRouterProvider;

  private final Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider;

  private final Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider;

  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private OnBoardingViewModel_Factory(Provider<com.belroro.router.AuthRouter> authRouterProvider, Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider) {
    this.authRouterProvider = authRouterProvider;
    this.commonSettingsRepositoryProvider = commonSettingsRepositoryProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Providers are read in constructor-parameter order, auth router first and main router last.
    // If any of them throws, no view model is built and the exception propagates to the caller.
    return newInstance(authRouterProvider.get(), commonSettingsRepositoryProvider.get(), activityHelperProvider.get(), mainRouterProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<com.belroro.router.AuthRouter> authRouterProvider, Provider<com.belroro.repositories.settings.common.CommonSettingsRepository> commonSettingsRepositoryProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider) {
    return new OnBoardingViewModel_Factory(authRouterProvider, commonSettingsRepositoryProvider, activityHelperProvider, mainRouterProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider.
   */
  public static OnBoardingViewModel newInstance(com.belroro.router.AuthRouter authRouter, com.belroro.repositories.settings.common.CommonSettingsRepository commonSettingsRepository, com.belroro.utils.CurrentActivityHelper activityHelper, com.belroro.router.MainRouter mainRouter) {
    return new OnBoardingViewModel(authRouter, commonSettingsRepository, activityHelper, mainRouter);
  }
}
