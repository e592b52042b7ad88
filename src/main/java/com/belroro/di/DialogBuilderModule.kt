/*
 * Declares an abstract Dagger module with no members, so it adds no bindings.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class DialogBuilderModule
