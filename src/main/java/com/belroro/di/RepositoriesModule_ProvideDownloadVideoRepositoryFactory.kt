/*
 * Dagger factory that builds a DownloadVideoRepositoryImpl around a DownloadVideoItemsDao. On
 * every get() call it asks the provider for the DAO and wraps it in a new repository.
 */
package com.belroro.di

import com.belroro.repositories.downloads.DownloadVideoRepositoryImpl
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideDownloadVideoRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val downloadVideoItemsDaoProvider: Provider<DownloadVideoItemsDao>,
) : Factory<Any> {
    /**
     * The result type is Any, so the concrete repository type is not visible to callers without a
     * cast.
     */
    override fun get(): Any {
        val downloadVideoItemsDao: DownloadVideoItemsDao = downloadVideoItemsDaoProvider.get()
        return DownloadVideoRepositoryImpl(downloadVideoItemsDao)
    }
}
