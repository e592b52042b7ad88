package valvovia

import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.Player
import androidx.media3.common.listen
import java.util.Arrays

class ComposePlayerHolder(val renderer: Player, val trackIndices: IntArray, val updateState: (Player) -> Unit) {
    init {
        updateState.invoke(renderer)
    }

    /**
     * Pushes the current state once, then listens with a copy of trackIndices: each batch of
     * player events that holds one of them pushes the state again. It never returns normally.
     */
    suspend fun observe(): Nothing {
        this.updateState.invoke(this.renderer)
        val events = Arrays.copyOf(trackIndices, trackIndices.size)
        renderer.listen { playerEvents ->
            if (playerEvents.containsAny(*events)) {
                updateState.invoke(renderer)
            }
        }
    }

    companion object {
        init {
            MediaLibraryInfo.registerModule("media3.ui.compose")
        }
    }
}
