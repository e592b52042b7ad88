/*
 * Declares an abstract Dagger module with an empty body.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class FlavorServiceModule
