/*
 * Binds four router interfaces to their implementations in the app-wide component. Each binding is
 * scoped @Singleton, so every injection of an interface gets the same object.
 */
package com.belroro.di

import androidx.media3.common.util.UnstableApi
import com.belroro.router.ActivityRouter
import com.belroro.router.ActivityRouterImpl
import com.belroro.router.AuthRouter
import com.belroro.router.AuthRouterImpl
import com.belroro.router.PlayerRouter
import com.belroro.router.PlayerRouterImpl
import com.belroro.router.SettingsRouter
import com.belroro.router.SettingsRouterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The other routers, one instance each, next to MainRouter.
 */
@Module
@UnstableApi
@InstallIn(value = [SingletonComponent::class])
abstract class ActivityBindsRouterModule {
    @Singleton
    @Binds
    abstract fun bindActivityRouter(activityRouterImpl: ActivityRouterImpl): ActivityRouter

    @Singleton
    @Binds
    abstract fun bindAuthRouter(authRouterImpl: AuthRouterImpl): AuthRouter

    @Singleton
    @Binds
    abstract fun bindSettingsRouter(settingsRouterImpl: SettingsRouterImpl): SettingsRouter

    @Singleton
    @Binds
    abstract fun bindPlayerRouter(playerRouterImpl: PlayerRouterImpl): PlayerRouter
}
