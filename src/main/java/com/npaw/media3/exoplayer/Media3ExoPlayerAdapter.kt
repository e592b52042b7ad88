/*
 * Connects a Media3 ExoPlayer to the analytics PlayerAdapter. It registers itself as both a
 * Player.Listener and an AnalyticsListener at construction, and turns play-when-ready flips,
 * playback-state changes and position discontinuities into start, join, buffer, seek, pause and
 * stop events. Metric getters read the player on its application looper through
 * runOnPlayerThreadSync, which returns null when there is no player or the read fails. While the
 * owning video adapter reports an ad break, buffer begin, errors, pause and some buffer ends and
 * resumes go to its ad adapter instead. A polling join timer, a one-shot skip-buffer timer and the
 * bitrate, byte and dropped-frame counters keep state between callbacks, and fireStop clears most
 * of it through reset.
 */
package com.npaw.media3.exoplayer

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.analytics.utils.analytics
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.PlayerInfo
import com.npaw.analytics.video.player.media3.handleMedia3PlayerError
import com.npaw.core.util.StringUtil
import com.npaw.core.util.Timer
import com.npaw.core.util.thread.TaskUtil
import com.npaw.shared.extensions.Log
import java.lang.reflect.Modifier
import java.util.TimerTask
import java.util.concurrent.Callable

/**
 * Analytics adapter for a Media3 [ExoPlayer] instance.
 */
@Suppress("TooManyFunctions", "LargeClass", "UnusedPrivateMember")
open class Media3ExoPlayerAdapter(
    context: Context,
    player: ExoPlayer?
) : PlayerAdapter<ExoPlayer?>(player, null), PlayerInfo, Player.Listener, AnalyticsListener {

    /**
     * Created by initJoinTimer during registerListeners and started by fireStart or a
     * discontinuity; it ticks until joinAndStopTimer stops it, and unregisterListeners destroys
     * it.
     */
    private var joinTimer: Timer? = null
    /**
     * Background timer that clears skipNextBuffer after the period given to
     * legacySkipNextBufferInsideTimePeriod; each call replaces it.
     */
    private var skipNextBufferTimer: java.util.Timer? = null

    /**
     * Last content position in milliseconds, read only while no ad plays, so during an ad
     * getPlayhead keeps reporting the position from before the ad.
     */
    var lastPosition: Long = 0L

    /**
     * Last positive bitrate seen by getBitrate; it keeps a briefly missing format from reporting
     * -1, and reset clears it.
     */
    private var lastBitrate: Long? = null
    /**
     * Latest estimate from onBandwidthEstimate, which getThroughput uses only when no
     * bandwidthMeter is set and the value is positive.
     */
    var bitrateEstimate: Long = 0L
        private set

    /**
     * Codec strings from the input-format callbacks; they take priority over the base adapter's
     * values until reset clears them.
     */
    private var _videoCodec: String? = null
    private var _audioCodec: String? = null

    /**
     * Window index captured in fireStart; onPositionDiscontinuity compares the current index
     * against it to detect a move to another item.
     */
    private var currentWindowIndex: Int = 0

    /**
     * While true, the next STATE_BUFFERING fires no buffer begin; stateChangedBuffering clears it
     * after any buffering state, so at most one is skipped.
     */
    private var skipNextBuffer: Boolean = false
    /**
     * Event name fired in place of the skipped buffer; it is set only when
     * fireRelatedEventBufferBehaviour is on.
     */
    private var lastRelevantEvent: String? = null
    private var fireRelatedEventBufferBehaviour: Boolean = false
    /**
     * Both flags are set only by enableLegacyBufferBehaviour; while this is false the skip-buffer
     * helpers do nothing.
     */
    private var legacyBufferBehaviour: Boolean = false

    /**
     * Dropped-frame bookkeeping: the threshold carries frames over from earlier decoder counts,
     * the accumulator sums frames from onDroppedVideoFrames, and the snapshot is the decoder count
     * at the last reset, which is subtracted so earlier frames are excluded.
     */
    private var droppedFramesThreshold: Long = 0L
    private var droppedFramesAccumulated: Long = 0L
    private var droppedFramesSnapshot: Long? = null
    /**
     * Sum of totalBytesLoaded from every onBandwidthEstimate since the last reset.
     */
    var totalBytesAccumulated: Long = 0L
        private set

    /**
     * Set by onPlayerError so the idle state that follows an error does not fire a second stop;
     * the next stateChangedIdle consumes it.
     */
    private var skipStateChangedIdle: Boolean = false

    /**
     * Playhead sampled on the first join-timer tick; null means not yet sampled, and later ticks
     * compare against it.
     */
    private var startPlayhead: Double? = null

    /**
     * Optional shared meter; when set, its estimate replaces the callback-based bitrateEstimate in
     * getThroughput.
     */
    var bandwidthMeter: BandwidthMeter? = null
    /**
     * When true, each media item transition fires start again.
     */
    var autoPlayOnTransition: Boolean = false
    var ignoreMediaItemRemovals: Boolean = false
        set(value) {
            // Turning this off also clears the one-shot flag, so a stale pending skip does not
            // outlive it.
            field = value
            if (!value) {
                ignoreNextMediaItemRemoval = value
            }
        }

    /**
     * One-shot flag: the next removal discontinuity fires no stop, and onPositionDiscontinuity
     * then resets the flag itself.
     */
    var ignoreNextMediaItemRemoval: Boolean = false

    init {
        // Listeners and the join timer are set up as soon as the adapter is constructed.
        registerListeners()
    }

    private fun initJoinTimer() {
        // Any earlier timer is destroyed before being replaced. Each tick runs on the player
        // thread and skips join detection while the video adapter reports an ad break.
        joinTimer?.destroy()
        joinTimer = Timer(object : Timer.TimerEventListener {
            override fun onTimerEvent(delta: Long) {
                runOnPlayerThreadSync { exoPlayer ->
                    val flags = getVideoAdapter()?.getFlagsState()
                    val isAdBreakStarted = flags != null &&
                        flags.isAdBreakStarted()

                    // Join is detected once the playhead advances past the first sampled position
                    if (!isAdBreakStarted) {
                        // The first tick only records the starting playhead, so join is judged
                        // from the second tick on.
                        val savedStart = startPlayhead
                        if (savedStart == null) {
                            startPlayhead = getPlayhead()
                        } else {
                            val currentPlayhead = getPlayhead()
                            // Example: the first tick sampled 0.0 s and a later tick reads 0.04 s,
                            // so join fires and the timer stops.
                            if (currentPlayhead != null && currentPlayhead > savedStart) {
                                joinAndStopTimer()
                            }
                            // getPlayhead returns -1.0 for live content, so the playhead never
                            // advances there; reaching STATE_READY counts as the join instead.
                            if (isLive() ||
                                getVideoAdapter()?.isLive() == true
                            ) {
                                if (exoPlayer.playbackState == Player.STATE_READY) {
                                    joinAndStopTimer()
                                }
                            }
                        }
                    }
                }
            }
        }, 20L)
    }

    private fun joinAndStopTimer() {
        // Join fires only between start and join. The timer stops in both branches, so a later
        // tick cannot fire join a second time.
        if (getFlags().isStarted().get() && !getFlags().isJoined().get()) {
            fireJoin()
            Log.analytics.debug("Detected join time at playhead: ${getPlayhead()}")
            joinTimer?.stop()
        } else {
            joinTimer?.stop()
        }
    }

    private fun onDiscontinuityStop() {
        // Fires the Stop event unless ad management is handled externally.
        if (!isCustomAdManagementEnabled()) {
            // Passing a playhead keeps fireStop from filling in the player's current position.
            fireStop(mutableMapOf("playhead" to "-1"))
        }
    }

    /**
     * Clears per-view metrics after a stop. The snapshot takes the decoder's current dropped count
     * so frames dropped before now are left out of the next view; droppedFramesAccumulated is not
     * touched here.
     */
    private fun reset() {
        startPlayhead = null
        lastBitrate = null
        droppedFramesThreshold = 0L
        droppedFramesSnapshot = runOnPlayerThreadSync { player ->
            player.videoDecoderCounters?.droppedBufferCount?.toLong()
        }
        totalBytesAccumulated = 0L
        bitrateEstimate = 0L
        _videoCodec = null
        _audioCodec = null
    }

    /**
     * Runs block on the player's application looper and waits for its result. Any throwable is
     * logged and turned into null, so callers treat null as unknown.
     */
    private fun <T> runOnPlayerThreadSync(block: (ExoPlayer) -> T): T? {
        val player = getPlayer() ?: return null
        return try {
            TaskUtil.runSyncIn(player.applicationLooper, Callable { block(player) })
        } catch (t: Throwable) {
            Log.analytics.error("[" + getAdapterId() + " - media3] runOnPlayerThreadSync failed: " + t.message)
            null
        }
    }

    /**
     * Only in legacy mode: suppresses the buffering that follows enabling an audio renderer, and
     * optionally records an event name to fire in its place.
     */
    private fun skipBufferDueToAudio() {
        if (legacyBufferBehaviour) {
            legacySkipNextBufferInsideTimePeriod()
            if (fireRelatedEventBufferBehaviour) {
                lastRelevantEvent = "skipBufferDueToAudio"
            }
        }
    }

    /**
     * Same as skipBufferDueToAudio, for automatic transitions during an ad break.
     */
    private fun skipBufferDueToDiscontinuity() {
        if (legacyBufferBehaviour) {
            legacySkipNextBufferInsideTimePeriod()
            if (fireRelatedEventBufferBehaviour) {
                lastRelevantEvent = "skipBufferDueToDiscontinuity"
            }
        }
    }

    private fun stateChangedReady() {
        // Detect JOIN and SEEK_END
        fireJoin()
        // STATE_READY closes whatever was in progress; join, seek end and buffer end are fired in
        // that order.
        fireSeekEnd()
        fireBufferEnd()
    }

    open fun addListenersToPlayer() {
        // Open so subclasses can attach differently; registerListeners calls it before the join
        // timer is created.
        runOnPlayerThreadSync { exoPlayer ->
            exoPlayer.addListener(this)
            exoPlayer.addAnalyticsListener(this)
        }
    }

    /**
     * Enables the skip-buffer heuristics; fireRelatedEvent makes a skipped buffer emit the
     * recorded event name instead of nothing.
     */
    fun enableLegacyBufferBehaviour(fireRelatedEvent: Boolean = false) {
        legacyBufferBehaviour = true
        this.fireRelatedEventBufferBehaviour = fireRelatedEvent
    }

    override fun fireBufferBegin(convertFromSeek: Boolean?, params: MutableMap<String, String>?) {
        Log.analytics.verbose(
            "[" + getAdapterId() + " - media3] fireBufferBegin: isAdBreakStarted - " +
                getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() +
                ", convertFromSeek - " + convertFromSeek
        )
        // While the video adapter's ad break is active, buffer begin goes to the ad adapter and
        // the content view is left alone.
        if (getVideoAdapter() != null &&
            getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireBufferBegin(convertFromSeek, params)
            return
        }
        super.fireBufferBegin(convertFromSeek, params)
    }

    override fun fireBufferEnd(params: MutableMap<String, String>?) {
        Log.analytics.verbose(
            "[" + getAdapterId() + " - media3] fireBufferEnd: isAdBreakStarted - " +
                getVideoAdapter()?.getFlagsState()?.isAdBreakStarted()
        )
        // Unlike buffer begin, this delegates only when this adapter is not itself buffering, so a
        // content buffer that began before the ad break is still closed on content.
        if (getVideoAdapter() != null &&
            getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true &&
            !getFlagsState().isBuffering()
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireBufferEnd(params)
        } else {
            super.fireBufferEnd(params)
        }
    }

    override fun fireError(code: String?, msg: String?, errorMetadata: String?, exception: Exception?) {
        Log.analytics.verbose(
            "[" + getAdapterId() + " - media3] fireError: isAdBreakStarted - " +
                getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() +
                ", code: " + code +
                ", msg: " + msg
        )
        // Errors raised during an ad break are reported on the ad adapter only.
        if (getVideoAdapter() != null &&
            getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireError(code, msg, errorMetadata, exception)
            return
        }
        super.fireError(code, msg, errorMetadata, exception)
    }

    override fun fireError(params: MutableMap<String, String>?) {
        Log.analytics.verbose(
            "[" + getAdapterId() + " - media3] fireError: isAdBreakStarted - " +
                getVideoAdapter()?.getFlagsState()?.isAdBreakStarted()
        )
        // Same routing as the coded fireError, for callers that pass only parameters.
        if (getVideoAdapter() != null &&
            getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireError(params)
            return
        }
        super.fireError(params)
    }

    override fun firePause(params: MutableMap<String, String>?) {
        // If this adapter is already paused, the pause goes to the base class even during an ad
        // break.
        if (!getFlags().isPaused().get()) {
            // Delegation to the ad adapter happens only while this adapter's paused flag is not
            // set.
            if (getVideoAdapter() != null &&
                getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true
            ) {
                getVideoAdapter()?.getAdAdapter()?.firePause(params)
                return
            }
        }
        super.firePause(params)
    }

    override fun fireResume(params: MutableMap<String, String>?) {
        // Resume goes to the ad adapter only when that adapter is the one paused; otherwise the
        // content resumes.
        if (getVideoAdapter() != null &&
            getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true &&
            getVideoAdapter()?.getAdAdapter()?.getFlagsState()?.isPaused() == true
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireResume(params)
        } else {
            super.fireResume(params)
        }
    }

    override fun fireStart(params: MutableMap<String, String>?) {
        Log.analytics.verbose("[${getAdapterId()} - media3] fireStart")

        // Records the item being started, so that a later discontinuity into another window is
        // seen as a new item.
        val index = getCurrentWindowIndex()
        if (index != null) {
            currentWindowIndex = index
        }
        // Join polling starts only on the first start of a view; repeated starts leave the timer
        // as it is.
        if (!getFlagsState().isStarted()) {
            joinTimer?.start()
        }
        super.fireStart(params)
    }

    override fun fireStop(params: MutableMap<String, String>?) {
        Log.analytics.verbose("[${getAdapterId()} - media3] fireStop")

        // Values the caller already supplied win; only the missing ones are filled from the
        // player.
        val map = params ?: mutableMapOf()

        if (map["totalBytes"] == null) {
            getTotalBytes()?.let { map["totalBytes"] = it.toString() }
        }
        if (map["playhead"] == null) {
            getPlayhead()?.let { map["playhead"] = it.toString() }
        }
        if (map["bitrate"] == null) {
            // getBitrate returns -1 when unknown, so the bitrate key is always present in the map.
            map["bitrate"] = getBitrate().toString()
        }
        if (map["droppedFrames"] == null) {
            getDroppedFrames()?.let { map["droppedFrames"] = it.toString() }
        }

        // reset runs after the metrics above have been read and before super.fireStop, so the stop
        // carries this view's values.
        reset()
        super.fireStop(map)
    }

    override fun fireStopAfterAdBreakStop() {
        super.fireStopAfterAdBreakStop()
    }

    override fun getAdResource(): String? = getResource()

    override fun getAdapterVersion(): String = "7.3.37"

    override fun getAudioCodec(): String? = _audioCodec ?: super.getAudioCodec()

    override fun getBitrate(): Long {
        // Example: a video format with averageBitrate -1 and bitrate 2500000 yields 2500000; if
        // neither is positive and there is no audio-only fallback, the cached value or -1 is
        // returned.
        val format = runOnPlayerThreadSync { player -> player.videoFormat }

        val fromTrackGroup = format?.let {
            // Only positive values count, with averageBitrate checked before bitrate. An audio-only stream falls back
            // to the audio format's fields in the same order.
            it.averageBitrate.takeIf { value -> value > 0 }?.toLong() ?: it.bitrate.takeIf { value -> value > 0 }?.toLong()
        }

        val fromCodec = fromTrackGroup ?: run {
            if (isOnlyAudio()) {
                runOnPlayerThreadSync { player ->
                    val audioFormat = player.audioFormat
                    audioFormat?.averageBitrate?.takeIf { it > 0 }?.toLong() ?: audioFormat?.bitrate?.takeIf { it > 0 }?.toLong()
                }
            } else {
                null
            }
        }

        // Only positive readings replace the cached value, so a zero or missing reading keeps the
        // last known bitrate.
        if (fromCodec != null && fromCodec > 0L) {
            lastBitrate = fromCodec
        }
        return lastBitrate ?: -1L
    }

    open fun getCurrentWindowIndex(): Int? {
        return runOnPlayerThreadSync { player -> player.currentWindowIndex }
    }

    override fun getDroppedFrames(): Int? {
        // The total is the decoder count plus the carried threshold, minus the snapshot from
        // reset. Example: snapshot 10, counter 25 and threshold 3 give 18. A total of zero or less
        // returns null.
        return runOnPlayerThreadSync { player ->
            val currentDroppedFrames = player.videoDecoderCounters?.droppedBufferCount?.toLong()
            val snapshot = droppedFramesSnapshot ?: 0L
            val total = when (currentDroppedFrames) {
                null -> {
                    // No decoder counters: fold the frames reported through callbacks into the threshold
                    val accumulated = droppedFramesAccumulated + droppedFramesThreshold - snapshot
                    droppedFramesThreshold = accumulated
                    droppedFramesAccumulated = 0L
                    droppedFramesSnapshot = null
                    accumulated
                }
                else -> {
                    // Example: snapshot 10, counter 4 and threshold 3 give 7, and later calls stop
                    // subtracting a snapshot.
                    if (droppedFramesSnapshot != null && currentDroppedFrames < droppedFramesSnapshot!!) {
                        // Counters went below the snapshot; the snapshot no longer applies
                        droppedFramesSnapshot = null
                        currentDroppedFrames + droppedFramesThreshold
                    } else {
                        currentDroppedFrames + droppedFramesThreshold - snapshot
                    }
                }
            }
            if (total > 0L) total.toInt() else null
        }
    }

    override fun getDuration(): Double? {
        // The player's duration is in milliseconds, so 90500 becomes 90.5 seconds; the unset
        // marker falls back to the base adapter.
        val duration = runOnPlayerThreadSync { player -> player.duration }
        // -9223372036854775807L marks an unset time
        return if (duration != null && duration != -9223372036854775807L) {
            duration / 1000.0
        } else {
            super.getDuration()
        }
    }

    override fun getFramesPerSecond(): Double? {
        return runOnPlayerThreadSync { player -> player.videoFormat?.frameRate?.toDouble() }
    }

    override fun getLatency(): Double? {
        // Gives the player's live offset in milliseconds, only when the video adapter marks the
        // content live; otherwise null.
        getPlayer() ?: return null
        val isLive = getVideoAdapter()?.isLive() == true
        if (isLive) {
            return runOnPlayerThreadSync { player -> player.currentLiveOffset.toDouble() }
        }
        return null
    }

    override fun getPlayRate(): Double? {
        // A paused view reports rate 0; otherwise the player's speed is used, or 1.0 when it
        // cannot be read.
        if (getFlags().isPaused().get()) {
            return 0.0
        }
        return runOnPlayerThreadSync { player ->
            player.playbackParameters.speed.toDouble()
        } ?: 1.0
    }

    override fun getPlayerName(): String = "Media3ExoPlayer"

    override fun getPlayerVersion(): String {
        // Reads the media library version field; falls back to any static String field that looks
        // like a version, then to a fixed literal.
        val resolved = try {
            MediaLibraryInfo::class.java.getField("VERSION").get(null) as String
        } catch (e: Throwable) {
            try {
                // Accepts forms such as 1.3.1 or 1.3.1-beta01.
                val semverRegex = Regex("""\d+\.\d+\.\d+(?:-[a-zA-Z0-9]+)?""")
                val fallback = MediaLibraryInfo::class.java.declaredFields
                    .firstOrNull { field ->
                        field.type == String::class.java &&
                            Modifier.isStatic(field.modifiers) &&
                            Modifier.isFinal(field.modifiers) &&
                            runCatching {
                                field.isAccessible = true
                                (field.get(null) as? String)?.matches(semverRegex) == true
                            }.getOrDefault(false)
                    }
                (fallback?.let { it.get(null) as String }) ?: "1.0.0"
            } catch (e2: Throwable) {
                "1.0.0"
            }
        }
        // Example: a resolved version 1.2.0 yields "Media3ExoPlayer-1.2.0".
        return "Media3ExoPlayer-$resolved"
    }

    override fun getPlayhead(): Double? {
        // Live content reports no playhead.
        if (getVideoAdapter()?.isLive() == true) return -1.0

        // The player's position is read only while no ad plays; otherwise the last content
        // position stays. Example: 12345 ms becomes 12.345.
        runOnPlayerThreadSync { player ->
            if (!isExoPlayerPlayingAd()) {
                lastPosition = player.currentPosition
            }
        }
        return lastPosition.toDouble() / 1000.0
    }

    override fun getRendition(): String? {
        return runOnPlayerThreadSync { player ->
            val format = player.videoFormat ?: return@runOnPlayerThreadSync null
            val width = format.width.toLong()
            val height = format.height.toLong()
            // getBitrate returns -1 when it knows nothing, so the format's bitrate is used
            // instead.
            val rawBitrate = getBitrate().toDouble().takeIf { it > 0 } ?: format.bitrate.toDouble()
            StringUtil.rendition(width, height, rawBitrate)
        }
    }

    override fun getResource(): String? {
        return runOnPlayerThreadSync { player ->
            player.currentMediaItem?.localConfiguration?.uri?.toString()
        }
    }

    override fun getThroughput(): Long {
        // Preference order: the shared meter, then a positive callback estimate, then -1.
        val globalEstimate = bandwidthMeter?.getBitrateEstimate()
        return globalEstimate ?: bitrateEstimate.takeIf { it > 0 } ?: -1L
    }

    override fun getTitle(): String? {
        return runOnPlayerThreadSync { player ->
            player.currentMediaItem?.mediaMetadata?.title?.toString()
        }
    }

    override fun getVideoCodec(): String? = _videoCodec ?: super.getVideoCodec()

    open fun isExoPlayerPlayingAd(): Boolean {
        // Checks the base adapter's ad flag first and asks the player only when that flag is
        // false; an unreadable player counts as not playing an ad.
        if (isPlayingAd()) return true
        return runOnPlayerThreadSync { player -> player.isPlayingAd } ?: false
    }

    override fun isLive(): Boolean {
        return runOnPlayerThreadSync { player -> player.isCurrentMediaItemLive } ?: false
    }

    fun isOnlyAudio(): Boolean {
        // Scans every format of every current track group by MIME prefix. It returns true only
        // when there is audio and no video, and false when the player cannot be read.
        return runOnPlayerThreadSync { player ->
            val tracks = player.currentTrackGroups
            var hasAudio = false
            var hasVideo = false
            for (i in 0 until tracks.length) {
                val group = tracks.get(i)
                for (j in 0 until group.length) {
                    val format = group.getFormat(j)
                    if (format.sampleMimeType?.startsWith("video") == true) {
                        hasVideo = true
                    } else if (format.sampleMimeType?.startsWith("audio") == true) {
                        hasAudio = true
                    }
                }
            }
            hasAudio && !hasVideo
        } ?: false
    }

    /**
     * Method that will set a [skipNextBuffer] `Timer` to 1 second by default to prevent the next
     * `STATE_BUFFERING` event.
     *
     * @param period of ms to be skipped.
     */
    fun legacySkipNextBufferInsideTimePeriod(period: Long = 1000L) {
        // Does nothing outside legacy mode, even when called directly.
        if (!legacyBufferBehaviour) return

        // The earlier timer is cancelled so that a new call restarts the window, instead of an
        // older task clearing the flag early.
        skipNextBufferTimer?.cancel()
        skipNextBufferTimer = null

        skipNextBuffer = true

        Log.analytics.debug("Skip Next Buffer inside TimePeriod: $period")

        // A non-daemon timer thread; its task clears the skip flag and the pending event name,
        // then cancels its own timer.
        skipNextBufferTimer = java.util.Timer("skipNextBufferPeriodTask", false)
        skipNextBufferTimer?.schedule(object : TimerTask() {
            override fun run() {
                skipNextBuffer = false
                lastRelevantEvent = null
                skipNextBufferTimer?.cancel()
            }
        }, period)
    }

    override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        _audioCodec = format.codecs
    }

    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        // Bytes are summed across callbacks, while the bitrate estimate is overwritten with the
        // latest value.
        totalBytesAccumulated += totalBytesLoaded
        this.bitrateEstimate = bitrateEstimate
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // While the decoder counter is readable and not below the accumulator, frames are simply
        // accumulated. Otherwise the accumulator folds into the threshold. Example: accumulator 5,
        // frames 2, snapshot 0, threshold 0 and counter 3 give threshold 7 and accumulator 0.
        val frames = droppedFrames.toLong()
        val currentDroppedBufferCount = runOnPlayerThreadSync { player ->
            player.videoDecoderCounters?.droppedBufferCount?.toLong()
        }
        if (currentDroppedBufferCount != null && currentDroppedBufferCount >= droppedFramesAccumulated) {
            droppedFramesAccumulated += frames
            return
        }
        val snapshot = droppedFramesSnapshot ?: 0L
        droppedFramesThreshold = droppedFramesAccumulated + frames - snapshot + droppedFramesThreshold
        droppedFramesSnapshot = null
        droppedFramesAccumulated = 0L
    }

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        // 1007 = EVENT_AUDIO_ENABLED
        if (events.contains(1007) && getFlagsState().isJoined()) {
            // Only after join: an audio renderer enabled mid-playback triggers the legacy buffer
            // skip.
            Log.analytics.debug("onEvents: EVENT_AUDIO_ENABLED")
            skipBufferDueToAudio()
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // Auto play on transition triggers fireStart() again
        if (autoPlayOnTransition) {
            fireStart()
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Play intent maps to start plus resume, and its loss maps to pause. Nothing fires while
        // the player plays an ad, or during the video adapter's ad break unless
        // delegateToAdAdapter is set.
        val videoAdapter = getVideoAdapter()
        val delegateToAdAdapter = videoAdapter?.getOptions()?.getDelegateToAdAdapter() == true
        val videoAdapterIsAdPlaying = getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true

        if (!isExoPlayerPlayingAd() && (!videoAdapterIsAdPlaying || delegateToAdAdapter)) {
            if (playWhenReady) {
                // Start is fired before resume, so the first play opens the view before any resume
                // is reported.
                fireStart()
                fireResume()
            } else {
                firePause()
            }
        }
        Log.analytics.debug("onPlayWhenReadyChanged: playWhenReady - $playWhenReady, reason - $reason")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The integers follow Player.STATE_IDLE through Player.STATE_ENDED, values 1 to 4.
        val state = when (playbackState) {
            1 -> {
                stateChangedIdle()
                "STATE_IDLE"
            }
            2 -> {
                stateChangedBuffering()
                "STATE_BUFFERING"
            }
            3 -> {
                stateChangedReady()
                "STATE_READY"
            }
            4 -> {
                // At the end, with custom ad management and ads still pending, stop goes through
                // fireStopAfterAdBreakStop; while an ad plays, nothing is fired.
                if (!isPlayingAd()) {
                    if (isCustomAdManagementEnabled() && !allAdsCompleted()) {
                        Log.analytics.verbose("ad not playing... firing stop after ad break stop")
                        fireStopAfterAdBreakStop()
                    } else {
                        fireStop()
                    }
                } else {
                    Log.analytics.verbose("playing ad... ignoring fire stop...")
                }
                "STATE_ENDED"
            }
            else -> "UNKNOWN $playbackState"
        }
        Log.analytics.debug("onPlaybackStateChanged() $state")
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException) {
        // The error is reported through the shared Media3 helper, and the flag makes the following
        // idle state skip its stop.
        handleMedia3PlayerError(error, error.errorCode.toString(), error.errorCodeName)
        skipStateChangedIdle = true
        Log.analytics.debug("onPlayerError: $error")
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Several branches may fire in one call: a window change stops the view, a removal may
        // stop it again, a seek begins, and start fires again unless an item was removed or an ad
        // plays. A null index counts as a change.
        val savedWindowIndex = getCurrentWindowIndex()
        val lastWindowIndex = currentWindowIndex
        if (savedWindowIndex == null || savedWindowIndex != lastWindowIndex) {
            onDiscontinuityStop()
        }
        // 4 = DISCONTINUITY_REASON_REMOVE
        if (reason == 4) {
            // ignoreMediaItemRemovals takes priority; otherwise the one-shot flag absorbs a single
            // removal.
            if (ignoreMediaItemRemovals) {
                // do nothing
            } else if (!ignoreNextMediaItemRemoval) {
                onDiscontinuityStop()
            } else {
                ignoreNextMediaItemRemoval = false
            }
        }

        // 1 = DISCONTINUITY_REASON_SEEK
        if (reason == 1) {
            fireSeekBegin()
        }

        // 0 = DISCONTINUITY_REASON_AUTO_TRANSITION
        val videoAdapter = getVideoAdapter()
        if (reason == 0 &&
            videoAdapter != null &&
            videoAdapter.getFlagsState()?.isAdBreakStarted() == true
        ) {
            skipBufferDueToDiscontinuity()
        }

        // Unless an item was removed or an ad is playing, replay the start event
        if (reason != 4 && !isExoPlayerPlayingAd()) {
            fireStart()
            // Clearing the sampled playhead and restarting the timer measures join again from the
            // new position.
            startPlayhead = null
            joinTimer?.start()
        }
        Log.analytics.debug("onPositionDiscontinuity(): reason - $reason")
    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) {
    }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        _videoCodec = format.codecs
    }

    /**
     * Final so the order stays fixed: base registration, then player listeners, then a fresh join
     * timer.
     */
    final override fun registerListeners() {
        super.registerListeners()
        addListenersToPlayer()
        initJoinTimer()
    }

    /**
     * Counterpart of addListenersToPlayer, called first by unregisterListeners.
     */
    open fun removeListenersFromPlayer() {
        runOnPlayerThreadSync { exoPlayer ->
            exoPlayer.removeListener(this)
            exoPlayer.removeAnalyticsListener(this)
        }
    }

    override fun resetPlayhead() {
        // Only the cached content position is cleared; the next getPlayhead outside an ad reads
        // the player again.
        lastPosition = 0L
    }

    open fun stateChangedBuffering() {
        // With play-when-ready and no start yet, buffering counts as the start. After start, or
        // during an ad, it is a buffer begin unless skipped, in which case the recorded event
        // fires in its place.
        runOnPlayerThreadSync { player ->
            val playingAd = isPlayingAd() || player.isPlayingAd
            if (player.playWhenReady && !playingAd && !getFlagsState().isStarted()) {
                fireStart()
            } else if (playingAd || getFlagsState().isStarted()) {
                if (!skipNextBuffer) {
                    fireBufferBegin()
                } else {
                    lastRelevantEvent?.let { event ->
                        fireEvent(event)
                        lastRelevantEvent = null
                    }
                }
            }
            // Cleared after any buffering state, so the skip applies to one buffering only.
            skipNextBuffer = false
        }
    }

    open fun stateChangedIdle() {
        // Idle stops the view, except right after an error or when ads are managed externally; the
        // error flag is consumed in either case.
        if (!skipStateChangedIdle && !isCustomAdManagementEnabled()) {
            fireStop()
        }
        skipStateChangedIdle = false
    }

    override fun unregisterListeners() {
        // Listeners are removed and the join timer is destroyed before the base class unregisters.
        removeListenersFromPlayer()
        joinTimer?.destroy()
        joinTimer = null
        super.unregisterListeners()
    }
}
