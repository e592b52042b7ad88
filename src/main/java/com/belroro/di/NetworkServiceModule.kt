package com.belroro.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Модуль для дагера для, для фабрик сервисов для работы с api
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkServiceModule
