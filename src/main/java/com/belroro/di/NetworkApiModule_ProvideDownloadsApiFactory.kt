/*
 * Routes Dagger's request for a DownloadsApi through the static provideDownloadsApi: the
 * NetworkApiModule instance builds it from the NetworkApiFactory, and checkNotNullFromProvides
 * guards the result.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.DownloadsApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Empty ScopeMetadata and QualifierMetadata mean the DownloadsApi binding is recorded with no
 * scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkApiModule_ProvideDownloadsApiFactory : Factory<DownloadsApi> {
  override fun get(): DownloadsApi = throw NullPointerException()

  companion object {
    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideDownloadsApi(instance: NetworkApiModule, networkApiFactory: NetworkApiFactory): DownloadsApi =
        Preconditions.checkNotNullFromProvides(instance.provideDownloadsApi(networkApiFactory))
  }
}
