/*
 * Builds the analytics NetworkApiFactory. It uses a fixed base URL, Moshi followed by
 * EnumConverterFactory as converters, and adds no interceptors. The builder is filled first and
 * then handed whole to the NetworkApiFactory constructor.
 */
package com.belroro.di

import com.belroro.repositories.source.network.EnumConverterFactory
import com.belroro.repositories.source.network.NetworkApiFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
class NetworkServiceModule_ProvideNetworkServiceAnalyticsFactory : Factory<NetworkApiFactory> {
  override fun get(): NetworkApiFactory = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideNetworkServiceAnalytics(module: NetworkServiceModule, factory:
        MoshiConverterFactory): NetworkApiFactory {
      // The converter list is passed to the builder in this order: Moshi first, then the enum
      // converter.
      val builder = NetworkApiFactory.Builder(
          "https://stat.streaming.example/",
          listOf<Converter.Factory>(factory, EnumConverterFactory()),
      )
      // Must be set before the builder is passed to NetworkApiFactory, because the builder is the
      // constructor's only input.
      builder.loggingBody = false
      return NetworkApiFactory(builder)
    }
  }
}
