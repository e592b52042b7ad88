package com.belroro.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Installed into CommonBindings but declares no bindings, so it adds nothing to the graph.
 */
@Module
@InstallIn(value = [CommonBindings::class])
internal abstract class BindEventsModule {
}
