/*
 * Dagger factory that turns a DownloadsApi, pulled from its provider, into a new
 * DownloadServiceRepositoryImpl each time get() is called.
 */
package com.belroro.di

import com.belroro.repositories.downloads.DownloadServiceRepositoryImpl
import com.belroro.repositories.source.network.api.DownloadsApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideDownloadServiceRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val downloadsApiProvider: Provider<DownloadsApi>,
) : Factory<Any> {
    /**
     * The return type is Any, so a caller sees no repository type and must cast the result itself.
     */
    override fun get(): Any {
        val downloadsApi: DownloadsApi = downloadsApiProvider.get()
        return DownloadServiceRepositoryImpl(downloadsApi)
    }
}
