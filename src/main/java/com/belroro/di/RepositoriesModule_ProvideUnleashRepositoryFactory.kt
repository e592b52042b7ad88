package com.belroro.di

import android.content.SharedPreferences
import com.belroro.repositories.source.network.api.UnleashApi
import com.belroro.repositories.unleash.UnleashRepositoryImpl
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * UnleashApi comes through dagger.internal.Provider, and SharedPreferences and Moshi come through
 * javax.inject.Provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideUnleashRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val unleashApiProvider: Provider<UnleashApi>,
    @JvmField val sharedPreferencesProvider: javax.inject.Provider<SharedPreferences>,
    @JvmField val moshiProvider: javax.inject.Provider<Moshi>,
) : Factory<Any> {
    /**
     * Dependencies are resolved and passed in the same order, and a new UnleashRepositoryImpl is
     * created per call.
     */
    override fun get(): Any {
        val unleashApi: UnleashApi = unleashApiProvider.get()
        val sharedPreferences: SharedPreferences = sharedPreferencesProvider.get()
        val moshi: Moshi = moshiProvider.get()
        return UnleashRepositoryImpl(
            unleashApi,
            sharedPreferences,
            moshi
        )
    }
}
