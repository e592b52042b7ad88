/*
 * An empty Dagger module for the seasons fragment; it binds nothing.
 */
package com.belroro.mvvm.video.seasons

import dagger.Module

@Module
abstract class VideoSeasonsFragmentModule {
    companion object {
    }
}
