package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo

/**
 * What LiveStreamInfoProvider tells its owner: the stream info it resolved, or the error that
 * stopped it (null when the stream format itself was rejected). Session endpoint failures that it
 * falls back from go to [errorReporter] with the failing url.
 */
interface PlaylistListener {
    val errorReporter: SecondaryApiErrorListener

    fun onStreamInfoReceived(liveStreamInfo: LiveStreamInfo)

    fun onError(errorId: ErrorId?)
}
