/*
 * Dagger factory for Moshi: get passes the held module to the static provideMoshi, which calls the
 * module's provider and rejects a null result through Preconditions.
 */
package com.belroro.di.moshi

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class MoshiConfigModule_ProvideMoshiFactory(
  public val module: MoshiConfigModule
) : Factory<Moshi> {
  override fun get(): Moshi {
    return provideMoshi(module)
  }

  companion object {
    @JvmStatic
    fun provideMoshi(instance: MoshiConfigModule?): Moshi {
      // A null module fails on the !! before the provider runs.
      return Preconditions.checkNotNullFromProvides(instance!!.provideMoshi())
    }
  }
}
