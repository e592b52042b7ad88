/*
 * Exposes one shared empty Program for use when no programme is known.
 */
package ru.welsavia.channelone.tv1player

import ru.welsavia.channelone.tv1player.epg.model.Program

object EpgHelper {

    val EMPTY_PROGRAM = Program.empty()
}
