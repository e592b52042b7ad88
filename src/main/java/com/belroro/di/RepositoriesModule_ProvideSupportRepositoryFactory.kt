package com.belroro.di

import android.content.ContentResolver
import android.content.SharedPreferences
import com.belroro.repositories.source.network.api.SupportApi
import com.belroro.repositories.support.SupportRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideSupportRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val supportApiProvider: dagger.internal.Provider<SupportApi>,
    @JvmField val sharedPreferencesProvider: Provider<SharedPreferences>,
    @JvmField val contentResolverProvider: Provider<ContentResolver>,
) : Factory<Any> {
    /**
     * SupportApi is resolved last, after SharedPreferences and ContentResolver, although it is the
     * first provider in the parameter list.
     */
    override fun get(): Any {
        val sharedPreferences: SharedPreferences = sharedPreferencesProvider.get()
        val contentResolver: ContentResolver = contentResolverProvider.get()
        val supportApi: SupportApi = supportApiProvider.get()
        // The constructor order is preferences, content resolver, then API, which matches the
        // resolution order rather than the parameter order.
        return SupportRepositoryImpl(
            sharedPreferences,
            contentResolver,
            supportApi
        )
    }
}
