/*
 * Binds the DialogResolver interface to a DialogResolverImpl built from a CurrentActivityHelper
 * and an AnalyticsHelper. Both are resolved only inside get().
 */
package com.belroro.di

import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogResolverImpl
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new DialogResolverImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideDialogResolverFactory(
  module: UtilityModule,
  @JvmField val currentActivityHelperProvider: Provider<CurrentActivityHelper>,
  @JvmField val analyticsHelperProvider: Provider<AnalyticsHelper>
) : Factory<DialogResolver> {
  /**
   * Callers that depend on DialogResolver get this implementation without seeing its type. The
   * activity helper is passed first and the analytics helper second.
   */
  override fun `get`(): DialogResolver = DialogResolverImpl(
      currentActivityHelperProvider.get(),
      analyticsHelperProvider.get())
}
