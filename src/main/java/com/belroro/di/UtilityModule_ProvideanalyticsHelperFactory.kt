/*
 * Dagger factory that assembles an AnalyticsHelperImpl from an analytics queue, an analytics
 * repository, a device repository, an account manager and Moshi. The queue comes through its own
 * AnalyticsQueue_Factory, the repository through a dagger.internal.Provider, and the other three
 * through javax.inject.Provider. Each get() pulls all five again and passes them straight to the
 * constructor.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.utils.analytics.helper.AnalyticsHelperImpl
import com.belroro.utils.analytics.repository.AnalyticsQueue
import com.belroro.utils.analytics.repository.AnalyticsQueue_Factory
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class UtilityModule_ProvideanalyticsHelperFactory(
  module: UtilityModule,
  private val analyticsQueueProvider: AnalyticsQueue_Factory,
  private val analyticsRepositoryProvider: Provider<AnalyticsRepository>,
  private val deviceRepositoryProvider: javax.inject.Provider<DeviceRepository>,
  private val accountManagerProvider: javax.inject.Provider<AccountManager>,
  private val moshiProvider: javax.inject.Provider<Moshi>,
) : Factory<AnalyticsHelperImpl> {

  override fun get(): AnalyticsHelperImpl {
    // The queue is fetched first, and the cast fixes its static type as AnalyticsQueue for the
    // constructor call.
    val analyticsQueue = analyticsQueueProvider.get() as AnalyticsQueue
    val analyticsRepository = analyticsRepositoryProvider.get()
    val deviceRepository = deviceRepositoryProvider.get()
    val accountManager = accountManagerProvider.get()
    val moshi = moshiProvider.get()
    // Arguments follow the order of the locals above, so each dependency is fetched exactly once
    // per call.
    return AnalyticsHelperImpl(analyticsQueue, analyticsRepository, deviceRepository, accountManager, moshi)
  }
}
