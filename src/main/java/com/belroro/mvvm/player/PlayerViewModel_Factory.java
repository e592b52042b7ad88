/*
 * Produces PlayerViewModel instances for Dagger from seventeen providers spanning player control,
 * network state, settings and content repositories, downloads, accounts, dialogs, routing and
 * Android's AudioManager. Construction only records the providers; get() later pulls one value
 * from each and passes them by position into a new view model. Because the factory holds no
 * result, two get() calls yield two distinct view models, though whether they share dependencies
 * is decided by each provider's own binding.
 */
package com.belroro.mvvm.player;

import android.media.AudioManager;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.player.ExoPlayerHelper;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.downloads.DownloadVideoRepository;
import com.belroro.repositories.experience.ExperienceRepository;
import com.belroro.repositories.mediascope.MediaScopeRepository;
import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.router.DialogRouter;
import com.belroro.router.PlayerRouter;
import com.belroro.utils.BrightnessHelper;
import com.belroro.utils.BroadCastReceiverResolver;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.NetworkState;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory {
  /**
   * Seventeen provider fields follow, one per view model constructor parameter; each is assigned
   * exactly once and never replaced.
   */
  public final Provider<PlayerRouter> playerRouterProvider;

  public final Provider<ExoPlayerHelper> exoPlayerHelperProvider;

  public final Provider<NetworkState> networkStateProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<ExperienceRepository> experienceRepositoryProvider;

  public final Provider<BroadCastReceiverResolver> broadCastReceiverResolverProvider;

  /**
   * Unlike the other dependencies, this type comes from the Android framework rather than the
   * app's own packages, yet the factory handles it the same way.
   */
  public final Provider<AudioManager> audioManagerProvider;

  public final Provider<BrightnessHelper> brightnessHelperProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<DownloadVideoRepository> downloadVideoRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<MediaScopeRepository> mediaScopeRepositoryProvider;

  public final Provider<DialogRouter> dialogRouterProvider;

  /**
   * No null check happens here, so a null provider would only surface as a NullPointerException
   * when get() dereferences it.
   */
  public PlayerViewModel_Factory(Provider<PlayerRouter> playerRouterProvider,
      Provider<ExoPlayerHelper> exoPlayerHelperProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<BroadCastReceiverResolver> broadCastReceiverResolverProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<BrightnessHelper> brightnessHelperProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<PlayBackHelper> playBackHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DownloadVideoRepository> downloadVideoRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<MediaScopeRepository> mediaScopeRepositoryProvider,
      Provider<DialogRouter> dialogRouterProvider) {
    // Each parameter is copied to its same-named field; if two were swapped, compilation fails
    // unless their types happen to be compatible.
    this.playerRouterProvider = playerRouterProvider;
    this.exoPlayerHelperProvider = exoPlayerHelperProvider;
    this.networkStateProvider = networkStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.broadCastReceiverResolverProvider = broadCastReceiverResolverProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.brightnessHelperProvider = brightnessHelperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.downloadVideoRepositoryProvider = downloadVideoRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.mediaScopeRepositoryProvider = mediaScopeRepositoryProvider;
    this.dialogRouterProvider = dialogRouterProvider;
  }

  /**
   * Dependencies are resolved in one pass, so every view model created costs seventeen provider
   * lookups, in argument order from the player router through the dialog router.
   */
  @Override
  public final Object get() {
    // Because Java evaluates arguments left to right, if a provider throws midway, the providers
    // later in this list are never called for that attempt.
    return new PlayerViewModel(playerRouterProvider.get(), exoPlayerHelperProvider.get(), networkStateProvider.get(), settingsRepositoryProvider.get(), contentRepositoryProvider.get(), experienceRepositoryProvider.get(), broadCastReceiverResolverProvider.get(), audioManagerProvider.get(), brightnessHelperProvider.get(), resourceReaderProvider.get(), playBackHelperProvider.get(), downloadHelperProvider.get(), downloadVideoRepositoryProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), mediaScopeRepositoryProvider.get(), dialogRouterProvider.get());
  }
}
