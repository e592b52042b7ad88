/*
 * Provides DevicesRepositoryImpl from a devices API client, obtained through Dagger's internal
 * Provider, and a Moshi instance.
 */
package com.belroro.di

import com.belroro.repositories.devices.DevicesRepositoryImpl
import com.belroro.repositories.source.network.api.DevicesApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideDevicesRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val devicesApiProvider: dagger.internal.Provider<DevicesApi>,
  @JvmField val moshiProvider: Provider<Moshi>
) : Factory<DevicesRepositoryImpl> {
  /**
   * Both dependencies are resolved at call time, in constructor order: API client first, then
   * Moshi.
   */
  override fun `get`(): DevicesRepositoryImpl = DevicesRepositoryImpl(devicesApiProvider.get(),
      moshiProvider.get())
}
