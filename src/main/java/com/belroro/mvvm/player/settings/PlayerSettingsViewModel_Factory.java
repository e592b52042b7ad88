/*
 * Supplies PlayerSettingsViewModel instances to Dagger from seven providers: listeners for
 * settings and translation changes, the settings repository, dialogs, resource text, the player
 * helper and the router. Six providers use javax.inject.Provider while the translation listener
 * uses dagger.internal.Provider; both expose get(), which is all the factory calls. Each get()
 * returns a new view model built from one value per provider.
 */
package com.belroro.mvvm.player.settings;

import com.belroro.dialogs.DialogResolver;
import com.belroro.mvvm.player.OnChangePlayerSettingsListener;
import com.belroro.mvvm.player.OnChangePlayerTranslateListener;
import com.belroro.player.ExoPlayerHelper;
import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.router.PlayerRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsViewModel_Factory implements Factory {
  public final Provider<OnChangePlayerSettingsListener> onChangePlayerSettingsListenerProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<ExoPlayerHelper> exoPlayerHelperProvider;

  public final Provider<PlayerRouter> playerRouterProvider;

  /**
   * Typed as Dagger's own Provider rather than the javax one, so callers must pass that exact type
   * for this argument.
   */
  public final dagger.internal.Provider<OnChangePlayerTranslateListener> onChangePlayerTranslateListenerProvider;

  /**
   * The constructor signature mirrors the field types, including the mixed Provider kinds, and
   * stores each provider without resolving it.
   */
  public PlayerSettingsViewModel_Factory(
      Provider<OnChangePlayerSettingsListener> onChangePlayerSettingsListenerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<ExoPlayerHelper> exoPlayerHelperProvider,
      Provider<PlayerRouter> playerRouterProvider,
      dagger.internal.Provider<OnChangePlayerTranslateListener> onChangePlayerTranslateListenerProvider) {
    this.onChangePlayerSettingsListenerProvider = onChangePlayerSettingsListenerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.exoPlayerHelperProvider = exoPlayerHelperProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.onChangePlayerTranslateListenerProvider = onChangePlayerTranslateListenerProvider;
  }

  @Override
  public final Object get() {
    // The two listener providers are resolved first and last in argument order, matching the view
    // model's parameter positions.
    return new PlayerSettingsViewModel(onChangePlayerSettingsListenerProvider.get(), settingsRepositoryProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), exoPlayerHelperProvider.get(), playerRouterProvider.get(), onChangePlayerTranslateListenerProvider.get());
  }
}
