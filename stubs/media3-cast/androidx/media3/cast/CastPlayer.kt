// Stand-in for androidx.media3:media3-cast (not served by the registry): CastPlayer.
// A small Player over the current cast session's RemoteMediaClient: it loads the current item,
// forwards play/pause/seek/stop, and reports session availability to its listener.
package androidx.media3.cast

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class CastPlayer(
    private val castContext: CastContext,
    private val mediaItemConverter: MediaItemConverter = DefaultMediaItemConverter(),
) : SimpleBasePlayer(Looper.getMainLooper()) {

    private var sessionAvailabilityListener: SessionAvailabilityListener? = null
    private var items: List<MediaItem> = emptyList()
    private var currentIndex = 0
    private var startPositionMs = 0L
    private var playWhenReady = false
    private var playbackState = Player.STATE_IDLE

    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) = sessionAvailabilityListener?.onCastSessionAvailable() ?: Unit
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = sessionAvailabilityListener?.onCastSessionAvailable() ?: Unit
        override fun onSessionEnded(session: CastSession, error: Int) = sessionAvailabilityListener?.onCastSessionUnavailable() ?: Unit
        override fun onSessionSuspended(session: CastSession, reason: Int) = sessionAvailabilityListener?.onCastSessionUnavailable() ?: Unit
        override fun onSessionStarting(session: CastSession) = Unit
        override fun onSessionStartFailed(session: CastSession, error: Int) = Unit
        override fun onSessionEnding(session: CastSession) = Unit
        override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
        override fun onSessionResumeFailed(session: CastSession, error: Int) = Unit
    }

    init {
        castContext.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
    }

    private val remoteClient get() = castContext.sessionManager.currentCastSession?.remoteMediaClient

    fun isCastSessionAvailable(): Boolean = castContext.sessionManager.currentCastSession != null

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    /**
     * The play-when-ready and playback state come only from this class's own fields, while the
     * library's CastPlayer follows the receiver's media status, so a pause or end on the receiver
     * never shows here.
     */
    override fun getState(): State {
        val playlist = items.mapIndexed { index, item ->
            MediaItemData.Builder(index).setMediaItem(item).build()
        }
        return State.Builder()
            .setAvailableCommands(
                Player.Commands.Builder().addAll(
                    Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP,
                    Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, Player.COMMAND_SET_MEDIA_ITEM,
                    Player.COMMAND_CHANGE_MEDIA_ITEMS, Player.COMMAND_GET_TIMELINE,
                    Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_RELEASE,
                ).build()
            )
            .setPlaylist(playlist)
            .setCurrentMediaItemIndex(if (playlist.isEmpty()) 0 else currentIndex.coerceIn(0, playlist.lastIndex))
            .setContentPositionMs { remoteClient?.approximateStreamPosition ?: startPositionMs }
            .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(if (playlist.isEmpty()) Player.STATE_IDLE else playbackState)
            .build()
    }

    /**
     * This only stores the list and nothing reaches the receiver until prepare, while the
     * library's CastPlayer loads the items as a queue on a connected receiver right away.
     */
    override fun handleSetMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<*> {
        items = mediaItems.toList()
        currentIndex = if (startIndex == androidx.media3.common.C.INDEX_UNSET) 0 else startIndex
        this.startPositionMs = if (startPositionMs == androidx.media3.common.C.TIME_UNSET) 0L else startPositionMs
        return Futures.immediateVoidFuture()
    }

    /**
     * Only the local list changes; the item loaded on the receiver stays as it is.
     */
    override fun handleRemoveMediaItems(fromIndex: Int, toIndex: Int): ListenableFuture<*> {
        items = items.filterIndexed { index, _ -> index !in fromIndex until toIndex }
        if (currentIndex >= items.size) currentIndex = 0
        return Futures.immediateVoidFuture()
    }

    /**
     * Only the current item is loaded, not a queue, and STATE_READY is reported at once, even with
     * no session or a failed load.
     */
    override fun handlePrepare(): ListenableFuture<*> {
        val item = items.getOrNull(currentIndex) ?: return Futures.immediateVoidFuture()
        val queueItem = mediaItemConverter.toMediaQueueItem(item)
        remoteClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(queueItem.media)
                .setAutoplay(playWhenReady)
                .setCurrentTime(startPositionMs)
                .build()
        )
        playbackState = Player.STATE_READY
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        this.playWhenReady = playWhenReady
        if (playWhenReady) remoteClient?.play() else remoteClient?.pause()
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        if (mediaItemIndex != androidx.media3.common.C.INDEX_UNSET) currentIndex = mediaItemIndex
        startPositionMs = positionMs.coerceAtLeast(0L)
        remoteClient?.seek(MediaSeekOptions.Builder().setPosition(startPositionMs).build())
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        remoteClient?.stop()
        playbackState = Player.STATE_IDLE
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> {
        castContext.sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
        sessionAvailabilityListener = null
        return Futures.immediateVoidFuture()
    }
}
