/*
 * Creates a SettingsDownloadsViewModel on request from five stored Providers: router,
 * download-settings repository, resource reader, dialog resolver and download helper. The
 * constructor just keeps these Providers. Each get() call asks every Provider for one value and
 * passes them in constructor order to a new view model.
 */
package com.belroro.mvvm.settings.downloads;

import com.belroro.dialogs.DialogResolver;
import com.belroro.repositories.settings.download.DownloadSettingsRepository;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDownloadsViewModel_Factory implements Factory<SettingsDownloadsViewModel> {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<DownloadSettingsRepository> settingsRepositoryProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public SettingsDownloadsViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<DownloadSettingsRepository> settingsRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    // Plain reference assignments with no null checks. A missing Provider shows up only when get()
    // runs, as a NullPointerException.
    this.routerProvider = routerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  @Override
  public SettingsDownloadsViewModel get() {
    // Each call returns a new instance. Whether the repository or helper is shared across
    // instances is decided by each Provider's binding, not here.
    return new SettingsDownloadsViewModel(routerProvider.get(), settingsRepositoryProvider.get(), resourceReaderProvider.get(), dialogResolverProvider.get(), downloadHelperProvider.get());
  }
}
