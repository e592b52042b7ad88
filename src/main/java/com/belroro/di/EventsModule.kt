/*
 * A concrete Dagger module with no members. Its instance is passed to the EventsModule factories,
 * which do not read it.
 */
package com.belroro.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 0)
class EventsModule
