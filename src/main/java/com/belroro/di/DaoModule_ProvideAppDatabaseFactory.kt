/*
 * Holds the static provideAppDatabase entry point; its metadata records the Singleton scope and
 * the ApplicationContext qualifier on the context.
 */
package com.belroro.di

import android.content.Context
import com.belroro.repositories.source.database.app.AppDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
class DaoModule_ProvideAppDatabaseFactory : Factory<AppDatabase> {
  override fun get(): AppDatabase = throw NullPointerException()

  companion object {
    // Passes the context straight to the module and returns the database without a null check.
    @JvmStatic
    fun provideAppDatabase(instance: DaoModule, context: Context): AppDatabase =
        instance.provideAppDatabase(context)
  }
}
