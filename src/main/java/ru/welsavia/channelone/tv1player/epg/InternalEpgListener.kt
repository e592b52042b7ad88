package ru.welsavia.channelone.tv1player.epg

import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * What EpgProvider tells its owner: a fresh EPG arrived, the current program changed, and the
 * player whose TVIS overlay follows the program (null while there is none).
 */
interface InternalEpgListener {
    val player: TvisPlayer?

    fun onEpgDataReceived()

    fun onProgramChanged(program: Program)

    /**
     * What EpgProvider uses of the player (ModernValvoroTVPlayer): its state, and the TVIS overlay
     * it starts when the program's TVIS entry changes.
     */
    interface TvisPlayer {
        val videoPlayer: VideoPlayer

        fun startTvisServiceIfNeed()
    }
}
