/*
 * Dagger factory for PlayBackHelper that holds thirteen providers, covering playback, billing,
 * content, download, routing, dialogs, accounts, WorkManager and Moshi. The providers are exposed
 * as public JVM fields without getters, so other code can read them directly. Nothing is shared
 * between calls: each get() asks every provider again, so whether a dependency is new or reused
 * depends entirely on how that provider was bound.
 */
package com.belroro.di

import androidx.work.WorkManager
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new PlayBackHelper on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvidePlaybackHelperFactory(
  module: UtilityModule,
  @JvmField val playBackRepositoryProvider: Provider<PlayBackRepository>,
  @JvmField val billingRepositoryProvider: Provider<BillingRepository>,
  @JvmField val billingManagerProvider: Provider<BillingManager>,
  @JvmField val dialogResolverProvider: Provider<DialogResolver>,
  @JvmField val mainRouterProvider: Provider<MainRouter>,
  @JvmField val resourceReaderProvider: Provider<ResourceReader>,
  @JvmField val activityHelperProvider: Provider<CurrentActivityHelper>,
  @JvmField val contentRepositoryProvider: Provider<ContentRepository>,
  @JvmField val accountManagerProvider: Provider<AccountManager>,
  @JvmField val workManagerProvider: Provider<WorkManager>,
  @JvmField val downloadRepositoryProvider: Provider<DownloadRepository>,
  @JvmField val authRouterProvider: Provider<AuthRouter>,
  @JvmField val moshiProvider: Provider<Moshi>
) : Factory<PlayBackHelper> {
  /**
   * Each provider is asked once, top to bottom, before the constructor runs; if any provider
   * throws, no PlayBackHelper is built and the exception reaches the caller. The backticks around
   * get only quote the name and do not change the override.
   */
  override fun `get`(): PlayBackHelper = PlayBackHelper(
      playBackRepositoryProvider.get(),
      billingRepositoryProvider.get(),
      billingManagerProvider.get(),
      dialogResolverProvider.get(),
      mainRouterProvider.get(),
      resourceReaderProvider.get(),
      activityHelperProvider.get(),
      contentRepositoryProvider.get(),
      accountManagerProvider.get(),
      workManagerProvider.get(),
      downloadRepositoryProvider.get(),
      authRouterProvider.get(),
      moshiProvider.get())
}
