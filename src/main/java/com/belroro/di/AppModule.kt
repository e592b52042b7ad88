/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
class AppModule{

}
