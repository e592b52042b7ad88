/*
 * Dagger factory for the Retrofit converter factory; the static provideMoshiRetrofitFactory calls
 * the module provider with the given Moshi and checks that the result is not null.
 */
package com.belroro.di.moshi

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.converter.moshi.MoshiConverterFactory

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class MoshiConfigModule_ProvideMoshiRetrofitFactoryFactory : Factory<MoshiConverterFactory> {
  override fun get(): MoshiConverterFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideMoshiRetrofitFactory(instance: MoshiConfigModule?,
        moshi: Moshi): MoshiConverterFactory {
      // A null module throws at the !! before any factory is built.
      return Preconditions.checkNotNullFromProvides(instance!!.provideMoshiRetrofitFactory(moshi))
    }
  }
}
