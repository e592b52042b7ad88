/*
 * A PlayerEvent that carries a VideoPlayer content type.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.VideoPlayer

internal data class PlayerStateChanged(val contentType: VideoPlayer.ContentType) : PlayerEvent
