/*
 * Declares an empty Hilt module installed in the singleton component, with no bindings.
 */
package com.belroro.di

import androidx.media3.common.util.UnstableApi
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@UnstableApi
@Module
@InstallIn(SingletonComponent::class)
abstract class RouterModule
