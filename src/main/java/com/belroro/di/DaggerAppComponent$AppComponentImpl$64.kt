package com.belroro.di

import dagger.internal.Provider

internal class FcmServiceSubcomponentFactoryProvider(
    val appComponentImpl: DaggerAppComponent.AppComponentImpl,
) : Provider<Any> {
  /**
   * Every call returns a new factory, which is built with no arguments.
   */
  public override fun `get`(): Any {
    val appComponent = appComponentImpl.appComponent
    return DaggerAppComponent.FcmServiceSubcomponentFactory()
  }
}
