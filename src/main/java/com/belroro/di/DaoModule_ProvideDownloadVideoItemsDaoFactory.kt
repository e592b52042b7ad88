/*
 * Holds the static provideDownloadVideoItemsDao entry point, which takes a DaoModule and an
 * AppDatabase and returns the DownloadVideoItemsDao property.
 */
package com.belroro.di

import com.belroro.repositories.source.database.app.AppDatabase
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DaoModule_ProvideDownloadVideoItemsDaoFactory : Factory<DownloadVideoItemsDao> {
  override fun get(): DownloadVideoItemsDao = throw NullPointerException()

  companion object {
    // The result goes through checkNotNullFromProvides, so a null DAO throws a
    // NullPointerException instead of reaching callers.
    @JvmStatic
    fun provideDownloadVideoItemsDao(instance: DaoModule, db: AppDatabase): DownloadVideoItemsDao =
        Preconditions.checkNotNullFromProvides(instance.provideDownloadVideoItemsDao(db))
  }
}
