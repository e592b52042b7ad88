/*
 * Provides AdvertisingRepositoryImpl through Dagger's Factory interface, constructing a new one
 * from an Android Context each time get() is called.
 */
package com.belroro.di

import android.content.Context
import com.belroro.repositories.advert.AdvertisingRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideAdvertisingRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val contextProvider: Provider<Context>
) : Factory<AdvertisingRepositoryImpl> {
  /**
   * The Context is fetched from its provider on every call and never cached by this factory.
   */
  override fun `get`(): AdvertisingRepositoryImpl =
      AdvertisingRepositoryImpl(contextProvider.get())
}
