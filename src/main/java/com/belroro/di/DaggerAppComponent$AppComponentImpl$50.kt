/*
 * Each get returns a newly built UnavailableForKidsFragmentSubcomponentFactory wired to
 * appComponentImpl's appComponent, typed as Any and never cached.
 */
package com.belroro.di

import dagger.internal.Provider

internal class UnavailableForKidsFragmentSubcomponentFactoryProvider(
    val appComponentImpl: DaggerAppComponent.AppComponentImpl,
) : Provider<Any> {
  public override fun `get`(): Any =
      DaggerAppComponent.UnavailableForKidsFragmentSubcomponentFactory(appComponentImpl.appComponent)
}
