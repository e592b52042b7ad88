/*
 * Builds a BillingStrategyResolver around the UnleashRepository.
 */
package com.belroro.di

import com.belroro.managers.billing.BillingStrategyResolver
import com.belroro.repositories.unleash.UnleashRepository

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FlavorCommonModule_ProvideBillingStrategyResolverFactory : Factory<Any> {
  val unleashRepositoryProvider: Provider<UnleashRepository>

  public constructor(`module`: FlavorCommonModule, unleashRepository: Provider<UnleashRepository>) {
    this.unleashRepositoryProvider = unleashRepository
  }

  /**
   * Makes a new resolver on every call. Because the value is a fresh constructor result, it needs
   * no null check.
   */
  public override fun `get`(): Any {
    val unleashRepository: UnleashRepository = unleashRepositoryProvider.get()
    return BillingStrategyResolver(unleashRepository)
  }
}
