/*
 * Dagger factory that turns six injected providers into one ExoPlayerHelper. The constructor or
 * create stores the providers, and get pulls one value from each and hands them to newInstance,
 * which calls the helper's constructor. The argument order in get must follow the parameter order
 * of newInstance and of the constructor, because the values are passed by position.
 */
package com.belroro.utils.player;

import android.content.Context;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.settings.player.PlayerSettingsRepository;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.GmsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds ExoPlayerHelper from its six constructor dependencies. The binding is a singleton, so the
 * component wraps this factory and get() runs once.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ExoPlayerHelper_Factory implements Factory<ExoPlayerHelper> {
  /**
   * Every provider field is final and is read only in get, once per call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<PlayerSettingsRepository> playerSettingsRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<GmsHelper> gmsHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public ExoPlayerHelper_Factory(Provider<Context> contextProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<PlayerSettingsRepository> playerSettingsRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountManager> accountManagerProvider,
      Provider<GmsHelper> gmsHelperProvider) {
    this.contextProvider = contextProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.playerSettingsRepositoryProvider = playerSettingsRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.gmsHelperProvider = gmsHelperProvider;
  }

  @Override
  public ExoPlayerHelper get() {
    // Resolves the six providers from left to right; if one throws, the later ones are not called
    // and no helper is built.
    return newInstance(contextProvider.get(), downloadHelperProvider.get(),
        playerSettingsRepositoryProvider.get(), okHttpClientProvider.get(),
        accountManagerProvider.get(), gmsHelperProvider.get());
  }

  /**
   * Static route to the constructor, taking the same six providers in the same order.
   */
  public static ExoPlayerHelper_Factory create(Provider<Context> contextProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<PlayerSettingsRepository> playerSettingsRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountManager> accountManagerProvider,
      Provider<GmsHelper> gmsHelperProvider) {
    return new ExoPlayerHelper_Factory(contextProvider, downloadHelperProvider,
        playerSettingsRepositoryProvider, okHttpClientProvider, accountManagerProvider,
        gmsHelperProvider);
  }

  public static ExoPlayerHelper newInstance(Context context, DownloadHelper downloadHelper,
      PlayerSettingsRepository playerSettingsRepository, OkHttpClient okHttpClient,
      AccountManager accountManager, GmsHelper gmsHelper) {
    // Builds a helper straight from ready dependencies, for callers that hold instances rather
    // than providers; every argument passes through unchanged.
    return new ExoPlayerHelper(context, downloadHelper, playerSettingsRepository, okHttpClient,
        accountManager, gmsHelper);
  }
}
