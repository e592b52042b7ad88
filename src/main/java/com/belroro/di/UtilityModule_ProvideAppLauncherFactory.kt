/*
 * Supplies AppLauncher instances from the Context and a CurrentActivityHelper. Each is fetched
 * from its provider only when get() runs.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.AppLauncher
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new AppLauncher on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideAppLauncherFactory(
  module: UtilityModule,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val currentActivityHelperProvider: Provider<CurrentActivityHelper>
) : Factory<AppLauncher> {
  /**
   * Arguments are passed by position: the Context first, then the activity helper.
   */
  override fun `get`(): AppLauncher = AppLauncher(
      contextProvider.get(),
      currentActivityHelperProvider.get())
}
