/*
 * Provides DownloadRepositoryImpl from the downloads DAO and the download video items DAO, both
 * resolved through their providers at get() time.
 */
package com.belroro.di

import com.belroro.repositories.downloads.DownloadRepositoryImpl
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Apart from the two provider references the factory holds no state, so one instance can serve
 * every request for the repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideDownloadRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val downloadsDaoProvider: Provider<DownloadsDao>,
  @JvmField val downloadVideoItemsDaoProvider: Provider<DownloadVideoItemsDao>
) : Factory<DownloadRepositoryImpl> {
  override fun `get`(): DownloadRepositoryImpl = DownloadRepositoryImpl(downloadsDaoProvider.get(),
      downloadVideoItemsDaoProvider.get())
}
