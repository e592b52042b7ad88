package ru.valvoro.ctc_android_adsdk

/**
 * The state of a PlayerLayerView's player, as its delegate receives it: NotSetURL until a source
 * is loaded, then the media3 states it maps (buffering, ready, ended), BufferFinished once the
 * position moves again, and Error for a player error or a missing source.
 */
enum class PlayerState {
    NotSetURL,
    ReadyToPlay,
    Buffering,
    BufferFinished,
    PlayedToTheEnd,
    Error,
}
