/*
 * Declares a Dagger module class with no bindings in its body.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 0)
class ManagersModule
