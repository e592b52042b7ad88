/*
 * Dagger factory that builds a SupportRepositoryImpl from an Android ContentResolver, a SupportApi
 * and a DataStoreWrapper. The factory is typed to the concrete class, so get() returns
 * SupportRepositoryImpl directly rather than Any.
 */
package com.belroro.di

import android.content.ContentResolver
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.api.SupportApi
import com.belroro.repositories.support.SupportRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new SupportRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideSupportRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val contentResolverProvider: Provider<ContentResolver>,
  @JvmField val supportApiProvider: Provider<SupportApi>,
  @JvmField val dataStoreWrapperProvider: Provider<DataStoreWrapper>
) : Factory<SupportRepositoryImpl> {
  /**
   * Arguments are evaluated left to right, so the ContentResolver provider is queried first and
   * the DataStoreWrapper provider last.
   */
  override fun `get`(): SupportRepositoryImpl = SupportRepositoryImpl(contentResolverProvider.get(), supportApiProvider.get(), dataStoreWrapperProvider.get())
}
