/*
 * Dagger factory that wraps an Android SharedPreferences, obtained from its provider, in a new
 * SettingsDebugRepositoryImpl on each get().
 */
package com.belroro.di

import android.content.SharedPreferences
import com.belroro.repositories.debug.SettingsDebugRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideSettingsDebugRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val sharedPreferencesProvider: Provider<SharedPreferences>,
) : Factory<Any> {
    /**
     * Typed as Any, so whoever consumes this factory must cast the result to the debug settings
     * repository.
     */
    override fun get(): Any {
        val sharedPreferences: SharedPreferences = sharedPreferencesProvider.get()
        return SettingsDebugRepositoryImpl(sharedPreferences)
    }
}
