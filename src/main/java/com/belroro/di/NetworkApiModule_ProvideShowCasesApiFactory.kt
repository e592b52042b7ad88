/*
 * Makes ShowCasesApi creation callable by Dagger: provideShowCasesApi passes a NetworkApiFactory
 * to the supplied NetworkApiModule and returns the ShowCasesApi it builds once
 * Preconditions.checkNotNullFromProvides has accepted it.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.ShowCasesApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * No scope or qualifier is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideShowCasesApiFactory : Factory<ShowCasesApi> {
  override fun get(): ShowCasesApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideShowCasesApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): ShowCasesApi =
        Preconditions.checkNotNullFromProvides(instance.provideShowCasesApi(networkApiFactory))
  }
}
