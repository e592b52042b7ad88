/*
 * Reads appComponentImpl's appComponent into a local, then builds a new
 * GeneralTrailersHolderSubcomponentFactory from it on every get, returned as Any.
 */
package com.belroro.di

import dagger.internal.Provider

internal class GeneralTrailersHolderSubcomponentFactoryProvider(
    val appComponentImpl: DaggerAppComponent.AppComponentImpl,
) : Provider<Any> {
  public override fun `get`(): Any {
    val appComponent = appComponentImpl.appComponent
    return DaggerAppComponent.GeneralTrailersHolderSubcomponentFactory(appComponent)
  }
}
