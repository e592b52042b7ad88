/*
 * Dagger factory that builds a SafeModeHelper from the current-activity helper and a broadcast
 * receiver resolver, both taken from providers.
 */
package com.belroro.di

import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.SafeModeHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideSafeModeHelperFactory(
  module: UtilityModule,
  private val activityHelperProvider: Provider<CurrentActivityHelper>,
  private val broadCastReceiverResolverProvider: Provider<BroadCastReceiverResolver>,
) : Factory<SafeModeHelper> {

  override fun get(): SafeModeHelper {
    // The activity helper is fetched first, then the resolver, matching the constructor order, and
    // every call yields a fresh SafeModeHelper.
    return SafeModeHelper(activityHelperProvider.get(), broadCastReceiverResolverProvider.get())
  }
}
