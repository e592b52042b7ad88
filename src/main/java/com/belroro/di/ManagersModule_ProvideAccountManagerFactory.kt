package com.belroro.di

import android.content.SharedPreferences
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.push.PushTokenRepository
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.router.DialogRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.EventTracker
import com.belroro.utils.ResourceReader
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Supplies AccountManager from eleven providers. This factory keeps no instance of its own, so any
 * sharing of one AccountManager has to come from whatever wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ManagersModule_ProvideAccountManagerFactory(
  module: ManagersModule,
  @JvmField val authRepositoryProvider: Provider<AuthRepository>,
  @JvmField val commonRepositoryProvider: Provider<CommonRepository>,
  @JvmField val authTokenHandlerProvider: Provider<AuthTokenHandler>,
  @JvmField val parentControlRepositoryProvider: Provider<ParentControlRepository>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val pushTokenRepositoryProvider: Provider<PushTokenRepository>,
  @JvmField val dialogRouterProvider: Provider<DialogRouter>,
  @JvmField val eventTrackerProvider: Provider<EventTracker>,
  @JvmField val resourceReaderProvider: dagger.internal.Provider<ResourceReader>,
  @JvmField val sharedPreferencesProvider: Provider<SharedPreferences>,
  @JvmField val activityHelperProvider: Provider<CurrentActivityHelper>
) : Factory<AccountManager> {
  /**
   * Each provider is asked once per call, in the same order as the arguments. A provider that
   * throws stops the build before AccountManager exists.
   */
  override fun `get`(): AccountManager = AccountManager(authRepositoryProvider.get(),
      commonRepositoryProvider.get(), authTokenHandlerProvider.get(),
      parentControlRepositoryProvider.get(), moshiProvider.get(), pushTokenRepositoryProvider.get(),
      dialogRouterProvider.get(), eventTrackerProvider.get(), resourceReaderProvider.get(),
      sharedPreferencesProvider.get(), activityHelperProvider.get())
}
