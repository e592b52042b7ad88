/*
 * Empty Dagger module for the subscriptions fragment, declaring no bindings.
 */
package com.belroro.mvvm.settings.purchases.subscriptions

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class SettingsPurchasesSubsFragmentModule {
}
