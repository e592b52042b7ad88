package valvovia

/**
 * Состояние элементов управления плеером
 */
data class PlayerControlsState(
    @JvmField
    val show: Boolean,
    @JvmField
    val type: ContentType3,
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
