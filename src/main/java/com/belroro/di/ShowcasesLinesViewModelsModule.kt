/*
 * An abstract Dagger module whose body declares no bindings.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
abstract class ShowcasesLinesViewModelsModule
