/*
 * Dagger factory for SettingsRepositoryImpl, which draws on SharedPreferences, a KeyValueDao,
 * Moshi and a CommonApi. get() resolves all four and builds a new repository from them.
 */
package com.belroro.di

import android.content.SharedPreferences
import com.belroro.repositories.settings.SettingsRepositoryImpl
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.repositories.source.network.api.CommonApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideSettingsRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val commonApiProvider: dagger.internal.Provider<CommonApi>,
    @JvmField val sharedPreferencesProvider: Provider<SharedPreferences>,
    @JvmField val keyValueDaoProvider: Provider<KeyValueDao>,
    @JvmField val moshiProvider: Provider<Moshi>,
) : Factory<Any> {
    /**
     * The providers are fetched in a different order from the fields: SharedPreferences is
     * requested before CommonApi, even though the CommonApi provider is declared first.
     */
    override fun get(): Any {
        val sharedPreferences: SharedPreferences = sharedPreferencesProvider.get()
        val commonApi: CommonApi = commonApiProvider.get()
        val keyValueDao: KeyValueDao = keyValueDaoProvider.get()
        val moshi: Moshi = moshiProvider.get()
        // The positional order here is sharedPreferences, keyValueDao, moshi, commonApi. It
        // matches neither the field order nor the fetch order, so edits must follow the
        // constructor itself.
        return SettingsRepositoryImpl(
            sharedPreferences,
            keyValueDao,
            moshi,
            commonApi
        )
    }
}
