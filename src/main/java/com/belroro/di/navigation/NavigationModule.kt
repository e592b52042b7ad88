package com.belroro.di.navigation

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so what it provides lives as long as the application. Its
 * providers take an instance of this module as `instance` but never read it.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
public class NavigationModule
