/*
 * Dagger factory that supplies a RootedDeviceHelper wrapping a RootBeer root-detection checker
 * built from the provided Context.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.RootedDeviceHelper
import com.scottyab.rootbeer.RootBeer
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideRootedDeviceHelperFactory(
  module: UtilityModule,
  private val contextProvider: Provider<Context>,
) : Factory<RootedDeviceHelper> {

  override fun get(): RootedDeviceHelper {
    // Both the RootBeer checker and the helper are created anew on every get(), so callers share
    // no checker state.
    return RootedDeviceHelper(RootBeer(contextProvider.get()))
  }
}
