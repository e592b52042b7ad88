/*
 * Decides how the player restarts for a stream request. With auto-play on, no current stream info
 * or an empty URL queue, it recreates the player and reloads the timezone, honouring forceReload.
 * Otherwise it makes sure a player exists. A Loading request then plays the head of the URL queue
 * directly. Any other request starts stream loading, or reloads the timezone if the queue has
 * emptied by then.
 */
package valvovia

import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException

class StreamQueueResolver(
    private val player: TvPlayerController,
    private val forceReload: Boolean,
    private val request: StreamRequest
) {
    suspend fun resolve() {
        if (
            player.isAutoPlayEnabled.get() ||
            player.getCurrentStreamInfo() == null ||
            (player.getCurrentStreamInfo()?.urlsQueue?.isEmpty() == true)
        ) {
            player.createPlayer()
            player.loadTimezone(forceReload)
            return
        }
        if (player.player == null) {
            player.createPlayer()
        }
        when (request) {
            is StreamRequest.Loading -> {
                try {
                    val streamInfo = player.getCurrentStreamInfo()
                        ?: throw EmptyUrlsQueueException("Stream resolver is not initialized")
                    // peek leaves the URL in the queue.
                    val element = streamInfo.urlsQueue.peek()
                        ?: throw EmptyUrlsQueueException("Queue is empty")
                    player.player?.startPlayback(true, false, true, element)
                } catch (e: Exception) {
                    player.createPlayer()
                    player.loadTimezone(false)
                    return
                }
            }
            else -> {
                val currentStreamInfo = player.getCurrentStreamInfo()

                if (currentStreamInfo != null && !currentStreamInfo.urlsQueue.isEmpty()) {
                    player.startStreamLoading(true, forceReload)
                } else {
                    player.loadTimezone(forceReload)
                }
                return
            }
        }
    }
}
