/*
 * Wires AnalyticsRepositoryImpl into the Dagger graph from an analytics API client, the data-store
 * wrapper and the feedback manager. Each is fetched through its provider only when get() runs, and
 * the factory keeps no other state.
 */
package com.belroro.di

import com.belroro.managers.feedback.FeedbackManager
import com.belroro.repositories.analytics.AnalyticsRepositoryImpl
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.api.AnalyticsApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new AnalyticsRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideAnalyticsRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val analyticsApiProvider: Provider<AnalyticsApi>,
  @JvmField val dataStoreWrapperProvider: Provider<DataStoreWrapper>,
  @JvmField val feedbackManagerProvider: Provider<FeedbackManager>
) : Factory<AnalyticsRepositoryImpl> {
  /**
   * Any exception thrown while resolving a dependency propagates out of get() before a repository
   * is constructed.
   */
  override fun `get`(): AnalyticsRepositoryImpl = AnalyticsRepositoryImpl(analyticsApiProvider.get(), dataStoreWrapperProvider.get(), feedbackManagerProvider.get())
}
