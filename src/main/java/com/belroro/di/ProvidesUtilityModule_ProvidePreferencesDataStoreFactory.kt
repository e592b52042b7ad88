package com.belroro.di

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProvidesUtilityModule_ProvidePreferencesDataStoreFactory : Factory<DataStore<Preferences>> {
  override fun get(): DataStore<Preferences> = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun providePreferencesDataStore(module: ProvidesUtilityModule, context: Context):
        DataStore<Preferences> {
      // For example, package "com.example.app" gives "com.example.app.preferences_pb" under
      // files/datastore.
      val fileName = "${context.packageName}.preferences_pb"
      return PreferenceDataStoreFactory.create(
          corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
          migrations = listOf(SharedPreferencesMigration(context, "${context.packageName}_preferences")),
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.preferencesDataStoreFile(fileName) },
      )
    }
  }
}
