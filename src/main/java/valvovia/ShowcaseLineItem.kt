package valvovia

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults. ageRestrictions defaults to 18 and videoPublished to true, not
 * zero or false.
 */
@Serializable
data class ShowcaseLineItemAmediaTvApi(
    val id: Long = 0,
    val type: ContentType = ContentType.Unknown,
    val title: String = "",
    val asset: AssetList = AssetList.Empty,
    val position: Double = 0.0,
    val progressPercent: Double = 0.0,
    val thumbnailUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Double = 0.0,
    val videoPublished: Boolean = true,
    val smallLogo: String = "",
    val noTrimLogo: String = "",
    val slug: String = "",
    val content: Content = Content.DEFAULT,
) : ShowcaseLineItem {
    companion object {
        /**
         * The built instance is not kept.
         */
        init {
            // Builds a default instance when the class is loaded.
            ShowcaseLineItemAmediaTvApi()
        }
    }
}
