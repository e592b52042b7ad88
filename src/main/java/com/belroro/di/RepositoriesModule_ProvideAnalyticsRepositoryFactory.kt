package com.belroro.di

import android.content.SharedPreferences
import com.belroro.repositories.analytics.AnalyticsRepositoryImpl
import com.belroro.repositories.source.network.api.AnalyticsApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideAnalyticsRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val analyticsApiProvider: dagger.internal.Provider<AnalyticsApi>,
  @JvmField val sharedPreferencesProvider: Provider<SharedPreferences>
) : Factory<AnalyticsRepositoryImpl> {
  /**
   * Pairs AnalyticsApi with SharedPreferences. Each call resolves both providers and returns a new
   * AnalyticsRepositoryImpl.
   */
  override fun `get`(): AnalyticsRepositoryImpl = AnalyticsRepositoryImpl(analyticsApiProvider.get(),
      sharedPreferencesProvider.get())
}
