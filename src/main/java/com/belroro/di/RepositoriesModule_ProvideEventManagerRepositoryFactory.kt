/*
 * Dagger factory that supplies an EventManagerRepositoryImpl, creating a new one from an
 * EventManagerApi taken from its provider on each get().
 */
package com.belroro.di

import com.belroro.repositories.eventmanager.EventManagerRepositoryImpl
import com.belroro.repositories.source.network.api.EventManagerApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideEventManagerRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val eventManagerApiProvider: Provider<EventManagerApi>,
) : Factory<Any> {
    /**
     * The provider is queried inside get(), not in the constructor, so the API is resolved only
     * when a repository is requested.
     */
    override fun get(): Any {
        val eventManagerApi: EventManagerApi = eventManagerApiProvider.get()
        return EventManagerRepositoryImpl(eventManagerApi)
    }
}
