/*
 * Declares a Dagger module instance that the FlavorCommonModule factories receive.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 0)
public class FlavorCommonModule
