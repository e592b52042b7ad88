package com.belroro.di

import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.search.SearchRepositoryImpl
import com.belroro.repositories.source.network.api.SearchApi
import com.belroro.utils.ResourceReader
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Returns Any, so the concrete SearchRepositoryImpl type is not checked by the compiler where this
 * factory is used.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideSearchRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val searchApiProvider: Provider<SearchApi>,
    @JvmField val showCasesRepositoryProvider: javax.inject.Provider<ShowCasesRepository>,
    @JvmField val resourceReaderProvider: javax.inject.Provider<ResourceReader>,
) : Factory<Any> {
    /**
     * ShowCasesRepository is a dependency here, so the search repository is built only after that
     * repository's provider returns.
     */
    override fun get(): Any {
        val searchApi: SearchApi = searchApiProvider.get()
        val showCasesRepository: ShowCasesRepository = showCasesRepositoryProvider.get()
        val resourceReader: ResourceReader = resourceReaderProvider.get()
        return SearchRepositoryImpl(searchApi, showCasesRepository, resourceReader)
    }
}
