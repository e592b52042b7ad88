package valvovia


import com.belroro.compose.player.PlayerControlsType
/**
 * Состояние элементов управления плеером
 */
data class PlayerControlsState(
    @JvmField
    val show: Boolean,
    @JvmField
    val type: PlayerControlsType,
    @JvmField
    val hasEpisodes: Boolean,
    @JvmField
    val hasNextEpisode: Boolean,
    @JvmField
    val playbackEntity: PlayBackEntity,
    @JvmField
    val isBroadCastRewind: Boolean,
    @JvmField
    val settingsBtnVisibility: Boolean,
)
