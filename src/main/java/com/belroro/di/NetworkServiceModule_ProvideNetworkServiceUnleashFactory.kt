/*
 * Provides a NetworkApiFactory for Unleash traffic: a fixed base URL, the injected Moshi converter
 * as the only converter factory, and a single UnleashInterceptor with default interceptors
 * switched off.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.UnleashInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkServiceModule_ProvideNetworkServiceUnleashFactory(
  module: NetworkServiceModule,
  @JvmField val moshiConverterFactoryProvider: Provider<MoshiConverterFactory>
) : Factory<NetworkApiFactory> {
  override fun `get`(): NetworkApiFactory {
    val factory = moshiConverterFactoryProvider.get()
    val builder = NetworkApiFactory.Builder("https://unleash.example", listOf(factory))
    // Both settings are applied to the builder before the builder itself is handed to the
    // NetworkApiFactory constructor.
    builder.useDefaultInterceptors = false
    val list = listOf(UnleashInterceptor())
    builder.interceptors = list
    return NetworkApiFactory(builder)
  }
}
