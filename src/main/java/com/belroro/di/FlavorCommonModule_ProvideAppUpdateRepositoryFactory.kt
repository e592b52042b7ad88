/*
 * Builds an AppUpdateRepositoryImpl from a Context, an UnleashRepository and a Moshi instance.
 * get() resolves all three providers in that order and then constructs the repository.
 */
package com.belroro.di

import android.content.Context

import com.belroro.repositories.appupdate.AppUpdateRepositoryImpl
import com.belroro.repositories.unleash.UnleashRepository
import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FlavorCommonModule_ProvideAppUpdateRepositoryFactory : Factory<Any> {
  val contextProvider: Provider<Context>

  val unleashRepositoryProvider: Provider<UnleashRepository>

  val moshiProvider: Provider<Moshi>

  public constructor(
    `module`: FlavorCommonModule,
    context: Provider<Context>,
    unleashRepository: Provider<UnleashRepository>,
    moshi: Provider<Moshi>
  ) {
    this.contextProvider = context
    this.unleashRepositoryProvider = unleashRepository
    this.moshiProvider = moshi
  }

  /**
   * Each call creates a new repository, so only scoping at the component level can make it a
   * single instance.
   */
  public override fun `get`(): Any {
    val context: Context = contextProvider.get()
    val unleashRepository: UnleashRepository = unleashRepositoryProvider.get()
    val moshi: Moshi = moshiProvider.get()
    // No null check is made because a constructor call never returns null.
    return AppUpdateRepositoryImpl(context, unleashRepository, moshi)
  }
}
