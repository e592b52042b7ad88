/*
 * Dagger factory that builds a new PermissionsHelper on every get(), pulling a Context and a
 * CurrentActivityHelper from their providers each time.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.PermissionsHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvidePermissionHelperFactory(
  module: UtilityModule,
  private val contextProvider: Provider<Context>,
  private val activityHelperProvider: Provider<CurrentActivityHelper>,
) : Factory<PermissionsHelper> {

  override fun get(): PermissionsHelper {
    // The Context is fetched before the activity helper, in constructor order, and nothing is
    // cached, so two calls yield two separate helpers.
    return PermissionsHelper(contextProvider.get(), activityHelperProvider.get())
  }
}
