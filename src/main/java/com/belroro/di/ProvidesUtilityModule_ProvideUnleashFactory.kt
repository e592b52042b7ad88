package com.belroro.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.calvevia.android.DefaultUnleash
import io.calvevia.android.UnleashConfig

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProvidesUtilityModule_ProvideUnleashFactory : Factory<DefaultUnleash> {
  override fun get(): DefaultUnleash = throw NullPointerException()

  public companion object {
    // Intervals are in milliseconds: 60000 means polling and metrics both run every 60 seconds.
    @JvmStatic
    public fun provideUnleash(module: ProvidesUtilityModule, context: Context): DefaultUnleash {
      val config = UnleashConfig.newBuilder("APP_NAME_PLACEHOLDER")
          .proxyUrl("https://unleash.streaming.example/api/frontend/")
          .clientKey("UNLEASH_CLIENT_KEY_PLACEHOLDER")
          .pollingStrategy.interval(60000L)
          .metricsStrategy.interval(60000L)
          .build()
      val unleash = DefaultUnleash(context, config)
      // start() begins polling before the client is returned, so consumers get a running client.
      unleash.start()
      return unleash
    }
  }
}
