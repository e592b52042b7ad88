/*
 * Immutable listing row in which every field has a default, so BroadcastEntity() yields a blank
 * item. The companion reuses that blank item as EMPTY and as placeholder rows.
 */
package com.belroro.entity

data class BroadcastEntity(
    val id: Long = 0,
    val title: String = "",
    val expanded: Boolean = false,
    val hasSeason: Boolean = false,
    val time: String = "00:00",
    val description: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    /** Read by the older list rows (li_channel_tv, li_catalogue_tv); nothing fills them yet. */
    val status: String = "",
    val channelKey: String = "",
    val channel: String = "",
    val hours: Int = 0,
    val minutes: Int = 0,
    val durationVisible: Boolean = false
) {
    companion object {
        val EMPTY = BroadcastEntity()

        /**
         * Twelve references to the one EMPTY instance, so every placeholder is equal and has id 0.
         */
        val placeholders = listOf(
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY
        )
    }
}
