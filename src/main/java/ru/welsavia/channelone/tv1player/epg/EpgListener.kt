/*
 * Passes each ClientProgram to onProgram; the Empty object accepts every program and does nothing
 * with it.
 */
package ru.welsavia.channelone.tv1player.epg

import ru.welsavia.channelone.tv1player.epg.model.ClientProgram

interface EpgListener {
    fun onProgram(program: ClientProgram)

    object Empty : EpgListener {
        override fun onProgram(program: ClientProgram) {}
    }
}
