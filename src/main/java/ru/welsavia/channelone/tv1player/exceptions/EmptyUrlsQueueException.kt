/*
 * A distinct IllegalArgumentException subtype that carries only a message, so handlers can catch
 * it separately.
 */
package ru.welsavia.channelone.tv1player.exceptions

class EmptyUrlsQueueException(message: String) : IllegalArgumentException(message)
