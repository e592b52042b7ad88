/*
 * Empty Dagger module for the restore-password screen; it declares no bindings.
 */
package com.belroro.mvvm.auth.restore

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class RestorePasswordFragmentModule {
}
