/*
 * Holds socio-demographic segment data and flattens it into one pipe-delimited string through
 * toString.
 */
package ru.welsavia.channelone.tv1player.api.model

class SocioDemographic(
    val expiryDate: String,
    val segments: List<String>?,
    val enabled: Boolean
) {

    // Serialized as "enabled|expiryDate|segment1/segment2/..."
    override fun toString() = buildString {
        append(enabled)
        append("|")
        append(expiryDate)
        append("|")
        // Null or empty segments still leave the trailing pipe, as in "false|X|".
        if (segments != null && segments.isNotEmpty()) {
            append(
                segments.joinToString("/")
            )
        }
    }

    companion object
}
