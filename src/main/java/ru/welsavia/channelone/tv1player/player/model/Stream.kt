/*
 * Sealed base that carries the URL, so every stream kind must subclass it in this module.
 */
package ru.welsavia.channelone.tv1player.player.model

sealed class Stream(val url: String)
