/*
 * Names what the player shows: the live channel, a program via Dvr or Vod, or nothing. modeName
 * gives each a short tag, and null for Idle.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.epg.model.Program

sealed class ContentMode {

    object Live : ContentMode()

    data class Dvr(val program: Program) : ContentMode()

    data class Vod(val program: Program) : ContentMode()

    object Idle : ContentMode()

    val modeName: String?
        get() = when (this) {
            is Live -> "live"
            is Dvr -> "dvr"
            is Vod -> "vod"
            is Idle -> null
        }
}
