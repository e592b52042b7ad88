package com.belroro.di

import android.content.SharedPreferences
import com.belroro.repositories.parent.ParentControlRepositoryImpl
import com.belroro.repositories.source.network.api.ParentControlApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Moshi and SharedPreferences come from javax.inject providers, and the API comes from a
 * dagger.internal one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideParentControlRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val parentControlApiProvider: Provider<ParentControlApi>,
    @JvmField val moshiProvider: javax.inject.Provider<Moshi>,
    @JvmField val sharedPreferencesProvider: javax.inject.Provider<SharedPreferences>,
) : Factory<Any> {
    /**
     * Each dependency is pulled at call time, so the repository gets whatever instances those
     * bindings return then.
     */
    override fun get(): Any {
        val parentControlApi: ParentControlApi = parentControlApiProvider.get()
        val moshi: Moshi = moshiProvider.get()
        val sharedPreferences: SharedPreferences = sharedPreferencesProvider.get()
        // Arguments are passed in the same order in which they were resolved.
        return ParentControlRepositoryImpl(
            parentControlApi,
            moshi,
            sharedPreferences
        )
    }
}
