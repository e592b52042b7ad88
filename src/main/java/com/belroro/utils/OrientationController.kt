/*
 * Hands screen orientation values from senders to a collector through an unbuffered channel
 * exposed as a flow.
 */
package com.belroro.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object OrientationController {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ScreenOrientation

    private val orientationChannel: Channel<Int> = Channel()

    val orientationFlow: Flow<Int> = orientationChannel.receiveAsFlow()

    /**
     * Suspends until a collector takes the value, and each value reaches only one collector.
     */
    suspend fun sendOrientation(@ScreenOrientation screenOrientation: Int) {
        orientationChannel.send(screenOrientation)
    }
}
