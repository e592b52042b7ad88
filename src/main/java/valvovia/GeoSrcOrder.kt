/*
 * Pairs a geo string list with a srcOrder list of VideoType values.
 */
package valvovia


import ru.welsavia.channelone.tv1player.player.model.VideoType
public data class GeoSrcOrder(
	public val geo: List<String>,
	public val srcOrder: List<VideoType>,
)
