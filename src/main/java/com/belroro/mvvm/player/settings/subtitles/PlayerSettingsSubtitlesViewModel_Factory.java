/*
 * Builds PlayerSettingsSubtitlesViewModel instances for Dagger from four providers. Here the
 * imported Provider is Dagger's internal one, used for the subtitles listener, while the other
 * three are written out as javax.inject.Provider. get() resolves all four once per call and
 * returns a new view model.
 */
package com.belroro.mvvm.player.settings.subtitles;

import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener;
import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.router.PlayerRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsSubtitlesViewModel_Factory implements Factory {
  /**
   * Through the import, this unqualified Provider resolves to dagger.internal.Provider, unlike the
   * fully qualified javax fields below.
   */
  public final Provider<OnChangePlayerSubtitlesListener> onChangePlayerSubtitlesListenerProvider;

  public final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  public final javax.inject.Provider<ResourceReader> resourceReaderProvider;

  public final javax.inject.Provider<PlayerRouter> playerRouterProvider;

  public PlayerSettingsSubtitlesViewModel_Factory(
      Provider<OnChangePlayerSubtitlesListener> onChangePlayerSubtitlesListenerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ResourceReader> resourceReaderProvider,
      javax.inject.Provider<PlayerRouter> playerRouterProvider) {
    this.onChangePlayerSubtitlesListenerProvider = onChangePlayerSubtitlesListenerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.playerRouterProvider = playerRouterProvider;
  }

  @Override
  public final Object get() {
    // The argument order of listener, settings, resources and router must line up with the view
    // model constructor's parameters, since Java matches them by position.
    return new PlayerSettingsSubtitlesViewModel(onChangePlayerSubtitlesListenerProvider.get(), settingsRepositoryProvider.get(), resourceReaderProvider.get(), playerRouterProvider.get());
  }
}
