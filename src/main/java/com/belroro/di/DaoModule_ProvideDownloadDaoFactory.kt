/*
 * Holds the static provideDownloadDao entry point, which fetches DownloadsDao from the given
 * database through a given DaoModule.
 */
package com.belroro.di

import com.belroro.repositories.source.database.app.AppDatabase
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DaoModule_ProvideDownloadDaoFactory : Factory<DownloadsDao> {
  override fun get(): DownloadsDao = throw NullPointerException()

  companion object {
    // A null DAO from the module stops here with a NullPointerException thrown by
    // checkNotNullFromProvides.
    @JvmStatic
    fun provideDownloadDao(instance: DaoModule, db: AppDatabase): DownloadsDao =
        Preconditions.checkNotNullFromProvides(instance.provideDownloadDao(db))
  }
}
