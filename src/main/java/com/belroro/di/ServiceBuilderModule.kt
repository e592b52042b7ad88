/*
 * A Dagger module whose body is empty, opted into Media3's unstable APIs.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.util.UnstableApi
import dagger.Module

@StabilityInferred(parameters = 0)
@UnstableApi
@Module
abstract class ServiceBuilderModule
