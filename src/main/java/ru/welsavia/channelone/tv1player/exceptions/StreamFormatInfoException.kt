/*
 * An IllegalArgumentException that also carries an ErrorId, so handlers can read that id alongside
 * the message.
 */
package ru.welsavia.channelone.tv1player.exceptions

import ru.welsavia.channelone.tv1player.player.model.ErrorId

class StreamFormatInfoException(
    val errorId: ErrorId,
    message: String
) : IllegalArgumentException(message)
