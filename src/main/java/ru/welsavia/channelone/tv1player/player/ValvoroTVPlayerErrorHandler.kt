/*
 * Receives player errors as an ErrorId and an optional, nullable message.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

interface ValvoroTVPlayerErrorHandler {
    fun onError(errorId: ErrorId, message: String?)
}
