/*
 * Serializable banner model in which every field has a default, so kotlinx.serialization fills
 * absent JSON keys with zero or empty strings.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class BannerApi(
    public val id: Long = 0,
    public val title: String = "",
    public val description: String = "",
    public val url: String = "",
    public val webUrl: String = "",
) {

    override fun toString(): String {
        return "BannerApi(" +
                "id=${id}, " +
                "title=${title}, " +
                "description=${description}, " +
                "url=${url}, " +
                "webUrl=${webUrl})";
    }

    companion object {

        /**
         * The all-default instance, which equals any banner holding only default values.
         */
        val EMPTY: BannerApi = BannerApi()

    }

}
