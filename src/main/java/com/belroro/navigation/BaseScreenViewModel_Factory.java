/*
 * Builds BaseScreenViewModel objects for Dagger from a single provider of the settings debug
 * repository. create stores that provider, and get resolves it and passes the result to
 * newInstance, which calls the constructor.
 */
package com.belroro.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseScreenViewModel_Factory implements Factory<BaseScreenViewModel> {
  private final Provider<com.belroro.repositories.settings.debug.SettingsDebugRepository> debugRepositoryProvider;

  private BaseScreenViewModel_Factory(Provider<com.belroro.repositories.settings.debug.SettingsDebugRepository> debugRepositoryProvider) {
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  /**
   * Resolves the repository on every call and constructs a new view model each time, because the
   * factory itself keeps no instance.
   */
  @Override
  public BaseScreenViewModel get() {
    return newInstance(debugRepositoryProvider.get());
  }

  public static BaseScreenViewModel_Factory create(Provider<com.belroro.repositories.settings.debug.SettingsDebugRepository> debugRepositoryProvider) {
    return new BaseScreenViewModel_Factory(debugRepositoryProvider);
  }

  public static BaseScreenViewModel newInstance(com.belroro.repositories.settings.debug.SettingsDebugRepository debugRepository) {
    return new BaseScreenViewModel(debugRepository);
  }
}
