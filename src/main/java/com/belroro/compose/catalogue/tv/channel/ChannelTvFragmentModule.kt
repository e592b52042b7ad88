/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.catalogue.tv.channel

import dagger.Module

@Module
abstract class ChannelTvFragmentModule
