/*
 * Builds a PushTokenRepositoryImpl that wraps the CommonRepository.
 */
package com.belroro.di

import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.push.PushTokenRepositoryImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FlavorCommonModule_ProvidePushTokenRepositoryFactory : Factory<Any> {
  val commonRepositoryProvider: Provider<CommonRepository>

  public constructor(`module`: FlavorCommonModule, commonRepository:
      Provider<CommonRepository>) {
    this.commonRepositoryProvider = commonRepository
  }

  /**
   * A new repository is constructed on each call around whatever the common repository provider
   * returns.
   */
  public override fun `get`(): Any {
    val commonRepository: CommonRepository = commonRepositoryProvider.get()
    return PushTokenRepositoryImpl(commonRepository)
  }
}
