/*
 * Dagger module with no bindings; its companion object is also empty.
 */
package com.belroro.mvvm.video

import dagger.Module

@Module
abstract class VideoInfoFragmentModule {
    companion object
}
