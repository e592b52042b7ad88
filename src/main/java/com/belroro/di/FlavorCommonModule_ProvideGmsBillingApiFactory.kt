/*
 * Supplies the GmsBillingApi interface by asking the NetworkApiFactory for its Retrofit instance
 * and letting Retrofit build an implementation of the interface.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.GmsBillingApi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FlavorCommonModule_ProvideGmsBillingApiFactory : Factory<Any> {
  val networkApiFactoryProvider: Provider<NetworkApiFactory>

  public constructor(`module`: FlavorCommonModule, networkApiFactory:
      Provider<NetworkApiFactory>) {
    this.networkApiFactoryProvider = networkApiFactory
  }

  public override fun `get`(): Any {
    val networkApiFactory: NetworkApiFactory = networkApiFactoryProvider.get()
    // Retrofit's create returns a proxy whose methods become HTTP calls as described by the
    // interface's annotations. retrofit() is called again on each get().
    val api = networkApiFactory.retrofit().create(GmsBillingApi::class.java)
    // Throws a NullPointerException if create yields null.
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
