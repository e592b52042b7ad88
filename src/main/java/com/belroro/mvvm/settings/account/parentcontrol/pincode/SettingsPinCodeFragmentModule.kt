/*
 * Declares an empty abstract Dagger module that contributes no bindings of its own.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
abstract class SettingsPinCodeFragmentModule
