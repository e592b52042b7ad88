package com.belroro.di

import androidx.media3.common.util.UnstableApi
import com.belroro.router.MainRouter
import com.belroro.router.MainRouterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@UnstableApi
@InstallIn(value = [SingletonComponent::class])
abstract class BindsRouterModule {
    /**
     * Injecting MainRouter yields MainRouterImpl, one instance for the app: singletons such as
     * PlayBackHelper and DeeplinkHandler route through it too.
     */
    @Singleton
    @Binds
    abstract fun bindRouter(mainRouterImpl: MainRouterImpl): MainRouter
}
