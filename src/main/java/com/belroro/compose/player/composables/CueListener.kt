/*
 * Copies each subtitle cue group a Media3 player reports into Compose state, so anything reading
 * that state recomposes.
 */
package com.belroro.compose.player.composables

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

internal class CueListener(
    private val cues: MutableState<List<Cue>>,
) : Player.Listener {
    override fun onCues(cueGroup: CueGroup) {
        cues.value = cueGroup.cues
    }
}
