/*
 * Provides MigrationDownloads through Dagger's Factory interface by pulling six dependencies from
 * their providers at get() time: a key-value DAO, two download DAOs, Moshi, the account manager
 * and the playback repository.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.utils.MigrationDownloads
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Holds only provider references, so nothing is created when the factory itself is constructed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MigrationDownloadsModule_ProvideMigrationDownloadsFactory(
  module: MigrationDownloadsModule,
  @JvmField val keyValueDaoProvider: Provider<KeyValueDao>,
  @JvmField val downloadsDaoProvider: Provider<DownloadsDao>,
  @JvmField val downloadVideoItemsDaoProvider: Provider<DownloadVideoItemsDao>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val accountManagerProvider: Provider<AccountManager>,
  @JvmField val playBackRepositoryProvider: Provider<PlayBackRepository>
) : Factory<MigrationDownloads> {
  /**
   * Resolving the account manager provider may itself build an AccountManager with all of its
   * dependencies, so this call can reach well beyond its six direct arguments.
   */
  override fun `get`(): MigrationDownloads = MigrationDownloads(keyValueDaoProvider.get(),
      downloadsDaoProvider.get(), downloadVideoItemsDaoProvider.get(), moshiProvider.get(),
      accountManagerProvider.get(), playBackRepositoryProvider.get())
}
