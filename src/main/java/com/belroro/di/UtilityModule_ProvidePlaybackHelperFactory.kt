package com.belroro.di

import androidx.work.WorkManager
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvidePlaybackHelperFactory(
  module: UtilityModule,
  private val playBackRepositoryProvider: Provider<PlayBackRepository>,
  private val billingRepositoryProvider: Provider<BillingRepository>,
  private val dialogResolverProvider: Provider<DialogResolver>,
  private val resourceReaderProvider: Provider<ResourceReader>,
  private val mainRouterProvider: Provider<MainRouter>,
  private val activityHelperProvider: Provider<CurrentActivityHelper>,
  private val contentRepositoryProvider: Provider<ContentRepository>,
  private val accountManagerProvider: Provider<AccountManager>,
  private val workManagerProvider: Provider<WorkManager>,
  private val settingsRouterProvider: Provider<SettingsRouter>,
  private val downloadRepositoryProvider: Provider<DownloadRepository>,
) : Factory<PlayBackHelper> {

  /**
   * Every get() resolves all eleven providers and returns a fresh PlayBackHelper; no instance is
   * cached here.
   */
  override fun get(): PlayBackHelper {
    // Each provider is called exactly once per get(), in field order. The local lookups can be
    // reordered freely. Only the argument list on the return line has to follow PlayBackHelper's
    // constructor parameter order.
    val playBackRepository = playBackRepositoryProvider.get()
    val billingRepository = billingRepositoryProvider.get()
    val dialogResolver = dialogResolverProvider.get()
    val resourceReader = resourceReaderProvider.get()
    val mainRouter = mainRouterProvider.get()
    val activityHelper = activityHelperProvider.get()
    val contentRepository = contentRepositoryProvider.get()
    val accountManager = accountManagerProvider.get()
    val workManager = workManagerProvider.get()
    val settingsRouter = settingsRouterProvider.get()
    val downloadRepository = downloadRepositoryProvider.get()
    // PlayBackHelper takes the main router before the resource reader
    return PlayBackHelper(playBackRepository, billingRepository, dialogResolver, mainRouter, resourceReader, activityHelper, contentRepository, accountManager, workManager, settingsRouter, downloadRepository)
  }
}
