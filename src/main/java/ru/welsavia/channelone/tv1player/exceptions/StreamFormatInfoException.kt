package ru.welsavia.channelone.tv1player.exceptions

import valvovia.ApiLevel

/**
 * errorId lets handlers branch on the kind of failure without parsing the message.
 */
class StreamFormatInfoException(
    val errorId: ApiLevel,
    message: String
) : IllegalArgumentException(message)
