/*
 * Abstract Dagger module with no declarations, so it binds nothing.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
abstract class ComposeViewModelsModule {

}
