/*
 * Builds the gateway NetworkApiFactory. It chains three interceptors: an auth interceptor fed by
 * the device repository and token handler, then the live-support interceptor, then the
 * flexible-trial one. It takes a base URL, which is swapped for the endpoint provider's answer
 * when it contains STUB, and uses Moshi plus enum converters. Everything is set on one builder,
 * which is then handed to the NetworkApiFactory constructor.
 */
package com.belroro.di

import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.settings.debug.SettingsDebugRepository
import com.belroro.repositories.source.network.AuthInterceptor
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.repositories.source.network.EnumConverterFactory
import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.SupportFlexibleTrialInterceptor
import com.belroro.repositories.source.network.SupportLiveInterceptor
import com.belroro.utils.EndPointProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkServiceModule_ProvideNetworkServiceTechFactory : Factory<NetworkApiFactory> {
  override fun get(): NetworkApiFactory = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideNetworkServiceTech(
      module: NetworkServiceModule,
      factory: MoshiConverterFactory,
      deviceRepository: DeviceRepository,
      tokenHandler: AuthTokenHandler,
      debugRepository: SettingsDebugRepository,
      endPointProvider: EndPointProvider,
    ): NetworkApiFactory {
      // The builder receives the interceptors in this order: AuthInterceptor first, then
      // SupportLiveInterceptor, then SupportFlexibleTrialInterceptor.
      val interceptors = mutableListOf<Interceptor>(
          AuthInterceptor(deviceRepository, tokenHandler),
          SupportLiveInterceptor(),
          SupportFlexibleTrialInterceptor(),
      )
      // The check below is case-sensitive, because ignoreCase is false: only an uppercase STUB
      // matches. This URL contains no STUB, so endPoint equals it unchanged.
      val baseUrl = "https://api.streaming.example/gateway/v1/"
      // A stubbed base URL is resolved at runtime through the endpoint provider
      val endPoint = if (baseUrl.contains("STUB", false)) {
        // runBlocking holds the calling thread until getEndpoint returns, so injection waits on
        // it.
        runBlocking(EmptyCoroutineContext) { endPointProvider.getEndpoint() }
      } else {
        baseUrl
      }
      // The builder gets endPoint, not baseUrl, so an endpoint resolved through the provider
      // replaces the literal.
      val builder = NetworkApiFactory.Builder(
          endPoint,
          listOf<Converter.Factory>(factory, EnumConverterFactory()),
      )
      // toList hands over a new read-only copy, so later changes to the mutable list would not
      // reach the builder.
      builder.interceptors(interceptors.toList())
      // Body logging is off here as well as for the analytics factory.
      builder.loggingBody = false
      return NetworkApiFactory(builder)
    }
  }
}
