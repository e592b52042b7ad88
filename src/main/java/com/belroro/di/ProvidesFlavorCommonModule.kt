package com.belroro.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * An empty Hilt module installed in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class ProvidesFlavorCommonModule
