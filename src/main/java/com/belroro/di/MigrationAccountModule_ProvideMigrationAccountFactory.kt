/*
 * Provides MigrationAccount through Dagger's Factory interface, building it from a key-value DAO,
 * an Android Context and the settings repository, all resolved only when get() is called.
 */
package com.belroro.di

import android.content.Context
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.utils.MigrationAccount
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MigrationAccountModule_ProvideMigrationAccountFactory(
  module: MigrationAccountModule,
  @JvmField val keyValueDaoProvider: Provider<KeyValueDao>,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val settingsRepositoryProvider: dagger.internal.Provider<SettingsRepository>
) : Factory<MigrationAccount> {
  /**
   * The settings repository is read through Dagger's internal Provider type and the other two
   * through javax.inject.Provider, but all three are fetched the same way, with get().
   */
  override fun `get`(): MigrationAccount = MigrationAccount(keyValueDaoProvider.get(),
      contextProvider.get(), settingsRepositoryProvider.get())
}
