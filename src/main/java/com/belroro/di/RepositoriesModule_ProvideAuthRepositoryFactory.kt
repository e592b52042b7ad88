package com.belroro.di

import android.content.SharedPreferences
import com.belroro.repositories.auth.AuthRepositoryImpl
import com.belroro.repositories.source.network.api.AuthApi
import com.belroro.utils.MigrationAccount
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideAuthRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val migrationAccountProvider: dagger.internal.Provider<MigrationAccount>,
  @JvmField val authApiProvider: Provider<AuthApi>,
  @JvmField val sharedPreferencesProvider: Provider<SharedPreferences>,
  @JvmField val moshiProvider: Provider<Moshi>
) : Factory<AuthRepositoryImpl> {
  /**
   * The argument order differs from the field order: migrationAccountProvider is declared first
   * but passed last. Keep the call matching the constructor's parameter order when adding
   * dependencies.
   */
  override fun `get`(): AuthRepositoryImpl = AuthRepositoryImpl(authApiProvider.get(),
      sharedPreferencesProvider.get(), moshiProvider.get(), migrationAccountProvider.get())
}
