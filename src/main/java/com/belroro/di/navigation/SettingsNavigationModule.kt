package com.belroro.di.navigation

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This is an empty SingletonComponent module. `instance` is passed to its provider and ignored.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
public class SettingsNavigationModule
