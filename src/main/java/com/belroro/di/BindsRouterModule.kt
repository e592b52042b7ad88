package com.belroro.di

import androidx.media3.common.util.UnstableApi
import com.belroro.router.MainRouter
import com.belroro.router.MainRouterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@UnstableApi
@InstallIn(value = [CommonBindings::class])
abstract class BindsRouterModule {
    /**
     * Injecting MainRouter yields MainRouterImpl, with one instance shared within the scope.
     */
    @ActivityRetainedScoped
    @Binds
    abstract fun bindRouter(mainRouterImpl: MainRouterImpl): MainRouter
}
