package com.belroro.di

import androidx.media3.common.util.UnstableApi
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Installed into CommonBindings but declares no bindings, so it adds nothing to the graph.
 */
@Module
@UnstableApi
@InstallIn(value = [CommonBindings::class])
abstract class ActivityBindsRouterModule {
}
