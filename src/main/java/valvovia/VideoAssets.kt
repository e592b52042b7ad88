/*
 * Holds two video path strings; EMPTY has both empty.
 */
package valvovia

data class VideoAssets(val hVideo: String, val vVideo: String) {
    override fun toString(): String = "Assets(hVideo=$hVideo, vVideo=$vVideo)"

    companion object {
        @JvmField
        val EMPTY = VideoAssets("", "")
    }
}
