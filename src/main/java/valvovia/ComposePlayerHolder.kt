package valvovia

import java.util.Arrays

class ComposePlayerHolder(val renderer: MediaPlayer2, val trackIndices: IntArray, val updateState: PlayerStateUpdater) {
    init {
        updateState.invoke(renderer)
    }

    /**
     * Pushes the current state once, then listens with a copy of trackIndices. It never returns
     * normally.
     */
    suspend fun observe(): Nothing {
        this.updateState.invoke(this.renderer)
        UiUtils.listen(renderer, 4, Arrays.copyOf(trackIndices, trackIndices.size), ComposeLambda6(22, this))
    }

    companion object {
        init {
            PlayerSettings.registerModule("media3.ui.compose")
        }
    }
}
