/*
 * Holds the static provideAnalyticsDao entry point, which reads the DAO through a given DaoModule
 * and database.
 */
package com.belroro.di

import com.belroro.repositories.source.database.app.AppDatabase
import com.belroro.database.analytics.api.AnalyticsDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DaoModule_ProvideAnalyticsDaoFactory : Factory<AnalyticsDao> {
  override fun get(): AnalyticsDao = throw NullPointerException()

  companion object {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing DAO fails here.
    @JvmStatic
    fun provideAnalyticsDao(instance: DaoModule, db: AppDatabase): AnalyticsDao =
        Preconditions.checkNotNullFromProvides(instance.provideAnalyticsDao(db))
  }
}
