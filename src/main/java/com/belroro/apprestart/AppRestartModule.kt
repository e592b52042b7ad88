package com.belroro.apprestart

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component; it binds the process health check.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AppRestartModule {
    @Binds
    fun bindProcessHealth(processHealth: ProcessHealthImpl): ProcessHealth
}
