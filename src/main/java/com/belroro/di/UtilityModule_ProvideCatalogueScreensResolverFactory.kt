/*
 * Supplies CatalogueScreensResolver instances. Their only dependency, a CommonRepository, is
 * fetched from its provider when get() runs.
 */
package com.belroro.di

import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.repositories.common.CommonRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new CatalogueScreensResolver on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideCatalogueScreensResolverFactory(
  module: UtilityModule,
  @JvmField val commonRepositoryProvider: Provider<CommonRepository>
) : Factory<CatalogueScreensResolver> {
  /**
   * Builds a new resolver on each call. The repository behind it may be shared, depending on how
   * CommonRepository is bound.
   */
  override fun `get`(): CatalogueScreensResolver = CatalogueScreensResolver(
      commonRepositoryProvider.get())
}
