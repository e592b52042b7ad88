/*
 * Declares an abstract Dagger module with no bindings in its body.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 0)
public abstract class FlavorBuildModule
