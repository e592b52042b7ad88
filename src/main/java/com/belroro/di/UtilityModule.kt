/*
 * A concrete Dagger module; the UtilityModule_ factories take an instance of it as their first
 * argument.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
class UtilityModule
