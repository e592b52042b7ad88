/*
 * Abstract Dagger module declaring no methods; including it adds no bindings.
 */
package com.belroro.di

import androidx.annotation.OptIn
import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@OptIn
@StabilityInferred(parameters = 0)
@Module
abstract class BuilderModule{

}
