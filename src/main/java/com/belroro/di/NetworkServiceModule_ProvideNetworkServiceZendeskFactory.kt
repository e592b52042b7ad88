/*
 * Dagger factory that builds a new NetworkApiFactory on every get(), for a fixed base URL. It
 * lists the injected MoshiConverterFactory ahead of a fresh EnumConverterFactory, turns
 * authentication off and sets the timeout to 10 before constructing from the builder. Nothing here
 * caches the result.
 */
package com.belroro.di

import com.belroro.repositories.source.network.EnumConverterFactory
import com.belroro.repositories.source.network.NetworkApiFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
public class NetworkServiceModule_ProvideNetworkServiceZendeskFactory(
  public val module: NetworkServiceModule,
  public val factoryProvider: Provider<MoshiConverterFactory>
) : Factory<NetworkApiFactory> {
  public override fun `get`(): NetworkApiFactory {
    val factory = factoryProvider.get()
    val builder = NetworkApiFactory.Builder(
        "https://helpdesk.example/api/",
        listOf<Converter.Factory>(factory, EnumConverterFactory())
    )
    builder.withAuth = false
    builder.timeout = 10L
    return NetworkApiFactory(builder)
  }
}
