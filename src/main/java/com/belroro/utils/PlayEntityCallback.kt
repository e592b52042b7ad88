package com.belroro.utils

import com.belroro.entity.PlayBackEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the received playback entity.
internal class PlayEntityCallback(
    private val continuation: Continuation<PlayBackEntity>,
) : Function1<PlayBackEntity, Unit> {
    override fun invoke(entity: PlayBackEntity) {
        // Must run at most once; resuming a continuation twice throws IllegalStateException.
        continuation.resume(entity)
    }
}
