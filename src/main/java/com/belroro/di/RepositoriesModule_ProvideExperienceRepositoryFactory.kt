/*
 * Dagger factory for ExperienceRepositoryImpl, which needs both a network ExperienceApi and a
 * DownloadVideoProgressDao. get() resolves each one from its own provider and passes them to the
 * constructor.
 */
package com.belroro.di

import com.belroro.repositories.experience.ExperienceRepositoryImpl
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.network.api.ExperienceApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideExperienceRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val experienceApiProvider: Provider<ExperienceApi>,
    @JvmField val downloadVideoProgressDaoProvider: Provider<DownloadVideoProgressDao>,
) : Factory<Any> {
    /**
     * Both dependencies are fetched before construction, in the same order the constructor takes
     * them: the API first, then the DAO.
     */
    override fun get(): Any {
        val experienceApi: ExperienceApi = experienceApiProvider.get()
        val downloadVideoProgressDao: DownloadVideoProgressDao = downloadVideoProgressDaoProvider.get()
        // The repository is returned as Any, so callers cast it to the type they expect.
        return ExperienceRepositoryImpl(experienceApi, downloadVideoProgressDao)
    }
}
