/*
 * Dagger factory that opens a SharedPreferences file through the application context of whatever
 * Context its provider returns.
 */
package com.belroro.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideSharedPreferencesFactory(
  module: UtilityModule,
  private val contextProvider: Provider<Context>,
) : Factory<SharedPreferences> {

  override fun get(): SharedPreferences {
    // Using the application context keeps the preferences lookup from holding on to an Activity or
    // Service that might be the provided Context.
    val applicationContext = contextProvider.get().applicationContext
    // The application's default preferences file
    val sharedPreferences = applicationContext.getSharedPreferences(applicationContext.packageName + "_preferences", 0)
    // Mode 0 is Android's MODE_PRIVATE; the non-null check makes a null result throw at provision
    // time instead of being injected.
    return Preconditions.checkNotNullFromProvides(sharedPreferences)
  }
}
