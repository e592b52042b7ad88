/*
 * Each get creates a new PinCodeDialogFragmentSubcomponentFactory from appComponentImpl's
 * appComponent and returns it as Any, uncached.
 */
package com.belroro.di

import dagger.internal.Provider

internal class PinCodeDialogFragmentSubcomponentFactoryProvider(
    val appComponentImpl: DaggerAppComponent.AppComponentImpl,
) : Provider<Any> {
  public override fun `get`(): Any =
      DaggerAppComponent.PinCodeDialogFragmentSubcomponentFactory(appComponentImpl.appComponent)
}
