/*
 * Holds a width, height and bitrate, any of which may be null.
 */
package valvovia

data class CreativeQuality(
    val width: Int?,
    val height: Int?,
    val bitrate: Int?
)
