/*
 * Declares the player contract the UI drives: setters for tunneling, bitrate caps, resolution
 * limit, user agent and mute; startPlayback, which takes the source, DRM data, load-control
 * settings, content type, timeouts, an optional ValvoroTeleportConfiguration and an optional seek
 * timestamp; and queries for position, duration, bitrate, buffering and state. State lists the
 * playback stages, and ContentType pairs a kind of content with one of them, so getContentType()
 * answers both questions at once.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.VideoPlayerImpl
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.SourceInfo

/**
 * The player as the modern player screen sees it. The content type carries the playback state,
 * so one value tells what is playing and how far it has got.
 */
interface VideoPlayer {

    /**
     * Every state except ERROR is a singleton object, so == compares identity; ERROR is a plain
     * class, so two ERROR values are equal only when they are the same instance.
     */
    sealed class State {
        object NULL : State()
        object PREPARING : State()
        object PREPARED : State()
        object STARTED : State()
        object PAUSED : State()
        object STOPPED : State()
        object ENDED : State()
        /**
         * Carries the exception that put the player into this state.
         */
        class ERROR(val exception: Exception) : State()
    }

    sealed class ContentType {
        abstract val state: State

        /**
         * Each kind defaults to State.NULL, and as a data class it compares kind and state
         * together: MAIN(State.PAUSED) equals another MAIN(State.PAUSED) but not DVR(State.PAUSED)
         * or MAIN(State.STARTED).
         */
        data class NULL(override val state: State = State.NULL) : ContentType()
        data class MAIN(override val state: State = State.NULL) : ContentType()
        data class DVR(override val state: State = State.NULL) : ContentType()
        data class VOD(override val state: State = State.NULL) : ContentType()
        data class ADVERT(override val state: State = State.NULL) : ContentType()
        data class RESTRICTION(override val state: State = State.NULL) : ContentType()
        data class GEO_BLOCKED(override val state: State = State.NULL) : ContentType()

        /** The same kind of content in the given state. */
        fun withState(state: State): ContentType = when (this) {
            is NULL -> NULL(state)
            is MAIN -> MAIN(state)
            is DVR -> DVR(state)
            is VOD -> VOD(state)
            is ADVERT -> ADVERT(state)
            is RESTRICTION -> RESTRICTION(state)
            is GEO_BLOCKED -> GEO_BLOCKED(state)
        }

        /** A snapshot of this value, safe to hand out. */
        fun current(): ContentType = withState(state)
    }

    val availableVideoProperties: List<VideoProperties>

    fun setContentType(contentType: ContentType)

    fun setTunnelingEnabled(enabled: Boolean)

    fun setDefaultMaxBitrate(maxBitrate: Int?)

    /**
     * drmInfoData, valvoroTeleportConfiguration and seekTimestamp are nullable, so a call may pass
     * null for any of them; the other arguments are required.
     */
    fun startPlayback(
        context: Context,
        forceRecreatePlayer: Boolean,
        sourceInfo: SourceInfo,
        drmInfoData: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
        connectionTimeoutMs: Int,
        readTimeoutMs: Int,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        seekTimestamp: Long?
    )

    fun getCurrentUnixTime(): Long

    fun setMaxBitrate(maxBitrate: Int?)

    fun mute()

    fun unmute()

    fun setPlayerView(playerView: StyledPlayerView?)

    fun setResolutionLimit(width: Int, height: Int)

    fun setUserAgent(externalUserAgent: String)

    fun getBitrate(): Int

    fun getContentType(): ContentType

    fun selectQuality(quality: Quality): Boolean

    fun advanceSubtitleTrack()

    fun setSeekTimestamp(timestamp: Long)

    fun isBuffering(): Boolean

    fun getCurrentPosition(): Long

    fun getCurrentState(): State

    fun getDuration(): Long

    /**
     * The return type is nested in VideoPlayerImpl, so this interface cannot be compiled without
     * that class.
     */
    fun getVideoResolution(): VideoPlayerImpl.Resolution

    fun setAutoQuality(enabled: Boolean)

    fun release()

    fun seekTo(timestamp: Long)
}
