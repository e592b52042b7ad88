/*
 * Holds stream URLs per format, each split by DRM scheme, defaulting to empty strings.
 */
package com.belroro.repositories.models

data class Streams(
    val dash: StreamLink = StreamLink.EMPTY,
    val mss: StreamLink = StreamLink.EMPTY,
    val hls: StreamLink = StreamLink.EMPTY
) {

    /**
     * True only when every URL in all three formats is empty.
     */
    fun isEmpty() = equals(EMPTY)

    data class StreamLink(
        val widevine: String = "",
        val playready: String = "",
        val fairplay: String = ""
    ) {

        companion object {
            val EMPTY = StreamLink()
        }
    }

    companion object {
        val EMPTY = Streams()
    }
}
