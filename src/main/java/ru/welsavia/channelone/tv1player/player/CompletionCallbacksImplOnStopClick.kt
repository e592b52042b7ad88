/*
 * Defines a no-argument Unit lambda class that throws NullPointerException whenever invoked.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.jvm.internal.Lambda

private class CompletionCallbacksImplOnStopClick protected constructor() : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
