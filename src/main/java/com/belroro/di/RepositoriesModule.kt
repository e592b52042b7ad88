package com.belroro.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract, so Hilt never creates an instance of it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoriesModule
