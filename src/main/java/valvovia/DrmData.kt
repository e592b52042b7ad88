/*
 * Wraps a DRM license URL; EMPTY holds a blank URL.
 */
package valvovia

data class DrmData(val licenseUrl: String) {
    companion object {

        val EMPTY = DrmData(licenseUrl = "")
    }
}
