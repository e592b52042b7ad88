/*
 * Holds the static provideDownloadVideoProgressDao entry point, which returns the progress DAO of
 * the given AppDatabase through the given DaoModule.
 */
package com.belroro.di

import com.belroro.repositories.source.database.app.AppDatabase
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DaoModule_ProvideDownloadVideoProgressDaoFactory : Factory<DownloadVideoProgressDao> {
  override fun get(): DownloadVideoProgressDao = throw NullPointerException()

  companion object {
    // Wrapped in checkNotNullFromProvides: if the module hands back null, a NullPointerException
    // is thrown before any caller sees the value.
    @JvmStatic
    fun provideDownloadVideoProgressDao(instance: DaoModule, db: AppDatabase): DownloadVideoProgressDao =
        Preconditions.checkNotNullFromProvides(instance.provideDownloadVideoProgressDao(db))
  }
}
