package valvovia

import androidx.media3.exoplayer.ExoPlayer

/** Settings shared by the players built for short screen videos. */
object PlayerBuilderDefaults {
    /** Sets whether the player prepares its media sources only when it needs them. */
    @JvmStatic
    fun configure(builder: ExoPlayer.Builder, useLazyPreparation: Boolean) {
        builder.setUseLazyPreparation(useLazyPreparation)
    }
}
