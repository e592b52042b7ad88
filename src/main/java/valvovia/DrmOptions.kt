package valvovia

/**
 * The DRM part of the playback options: the Widevine licence server ([DrmData.licenseUrl], "" when
 * the content is not protected), as the API's `drm.widevine.laUrl` gives it.
 */
data class DrmOptions(
    val widevine: DrmData = DrmData.EMPTY
) {
    companion object {
        /** Options of unprotected content. */
        val DEFAULT = DrmOptions()
    }
}
