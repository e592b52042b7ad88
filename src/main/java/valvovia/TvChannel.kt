/*
 * Immutable TV channel record holding its current broadcast and broadcast list, with an empty
 * placeholder instance.
 */
package valvovia

data class TvChannel(
    val id: Long,
    val type: ContentType,
    val title: String,
    val description: String,
    val channelGroup: ChannelGroup,
    val logo: String,
    val smallLogo: String,
    val noTrimLogo: String,
    val valvoroUrl: String,
    val current: Broadcast,
    val broadcasts: List<Broadcast>,
    val valvoroVlight: String,
    val slug: String,
) {
    companion object {
        /**
         * Placeholder with id 0, blank strings and empty group and broadcasts; as a data class,
         * equality with DEFAULT compares every field.
         */
        val DEFAULT = TvChannel(
            id = 0,
            type = ContentType.TV_CHANNEL,
            title = "",
            description = "",
            channelGroup = ChannelGroup.EMPTY,
            logo = "",
            smallLogo = "",
            noTrimLogo = "",
            valvoroUrl = "",
            current = Broadcast.EMPTY,
            broadcasts = Broadcast.EMPTY_LIST,
            valvoroVlight = "",
            slug = "",
        )
    }

    /**
     * Returns title unchanged.
     */
    val viewTitle: String
        get() = title
}
