/*
 * An empty abstract Dagger module that contributes no bindings.
 */
package com.belroro.compose.video.broadcast

import dagger.Module

@Module
abstract class BroadcastCategoryFragmentModule
