/*
 * A Stream subtype that passes its url straight to the Stream constructor.
 */
package ru.welsavia.channelone.tv1player.player.model

class MainStream(url: String) : Stream(url)
