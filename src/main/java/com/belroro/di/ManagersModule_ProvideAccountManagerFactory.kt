/*
 * Supplies AccountManager to the Dagger graph through the Factory interface. The constructor only
 * stores one Provider per dependency, and every dependency is resolved lazily inside get().
 * Whether those dependencies are shared or freshly built is decided by the providers passed in,
 * not by this class. The class keeps no state beyond the provider references.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.galvenor.GalveNorRepository
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.utils.EventTracker
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new AccountManager on each get(), in the order of its constructor's parameters.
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
  @JvmField val eventTrackerProvider: Provider<EventTracker>,
  @JvmField val dataStoreWrapperProvider: Provider<DataStoreWrapper>,
  @JvmField val galveNorRepositoryProvider: Provider<GalveNorRepository>
) : Factory<AccountManager> {
  /**
   * Each provider's get() runs here, in argument order, so no repository, token handler or tracker
   * is obtained until an AccountManager is requested. An exception from any provider propagates
   * out of this call before the constructor runs.
   */
  override fun `get`(): AccountManager = AccountManager(
      authRepositoryProvider.get(),
      commonRepositoryProvider.get(),
      authTokenHandlerProvider.get(),
      parentControlRepositoryProvider.get(),
      moshiProvider.get(),
      eventTrackerProvider.get(),
      dataStoreWrapperProvider.get(),
      galveNorRepositoryProvider.get())
}
