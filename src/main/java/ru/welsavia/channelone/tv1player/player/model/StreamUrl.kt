/*
 * Pairs a stream url's raw form with its complete form.
 */
package ru.welsavia.channelone.tv1player.player.model

data class StreamUrl(val raw: String, val complete: String)
