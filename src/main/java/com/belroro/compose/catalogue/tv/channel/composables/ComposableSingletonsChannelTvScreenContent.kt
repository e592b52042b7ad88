/*
 * Keeps two composable lambdas as static fields, one drawing ChannelTvSkeletonContent with default
 * arguments and one drawing NavigationBarOverlay, so every user gets the same instances.
 */
package com.belroro.compose.catalogue.tv.channel.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.belroro.navigation.tab.bottom.NavigationBarOverlay

object ComposableSingletonsChannelTvScreenContent {
    @JvmField
    val screenContentLambda1: ComposableLambda =
        composableLambdaInstance(441944965, false, @Composable { ChannelTvSkeletonContent() })

    @JvmField
    val screenContentLambda2: ComposableLambda =
        composableLambdaInstance(-1270707290, false, @Composable { NavigationBarOverlay() })
}
