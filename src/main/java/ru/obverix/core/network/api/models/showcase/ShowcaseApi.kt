/*
 * Models a showcase read from the network, with one banner and its lines; every property has a
 * default, so kotlinx.serialization fills absent JSON fields with zero or empty values.
 */
package ru.obverix.core.network.api.models.showcase

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineApi

@Serializable
data class ShowcaseApi(
    val id: Long = 0L,
    val name: String = "",
    val slug: String = "",
    val bannerIndex: Int = 0,
    val banner: BannerApi = BannerApi.EMPTY,
    val lines: List<ShowcaseLineApi> = emptyList()
) {
    @Serializable
    data class BannerApi(
        val id: Long = 0L,
        val title: String = "",
        val description: String = "",
        val url: String = "",
        val webUrl: String = ""
    ) {
        companion object {
            /**
             * All-default banner, used as the showcase's banner default.
             */
            val EMPTY = BannerApi()
        }
    }

    companion object {
        /**
         * All-default showcase: id 0, empty strings, no lines.
         */
        val EMPTY = ShowcaseApi()
    }
}
