package com.belroro.compose.catalogue.tv.channel.composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import valvovia.composables.ComposableLambdaBody
import valvovia.navigation.NavigationBarOverlayUpdateBlock

/**
 * Each lambda is built once when this object initialises. Callers then share that single instance
 * instead of allocating one per composition.
 */
object ComposableSingletonsChannelTvScreenContent {
    @JvmField
    val screenContentLambda1: ComposableLambda =
        composableLambdaInstance(441944965, false, ComposableLambdaBody(11))

    @JvmField
    val screenContentLambda2: ComposableLambda =
        composableLambdaInstance(-1270707290, false, NavigationBarOverlayUpdateBlock(0))
}
