/*
 * Every field has a default, so the no-argument instance serves as the shared EMPTY placeholder,
 * and each nested type keeps its own EMPTY the same way. Banner and RetentionBanner both implement
 * ShowcaseListItem, so either can appear among list items.
 */
package com.belroro.repositories.models.showcases

import com.belroro.repositories.models.showcases.lines.ShowcaseLine

data class ShowcasesData(
    val id: Long = 0L,
    val name: String = "",
    val slug: String = "",
    val bannerIndex: Int = 0,

    val banner: Banner = Banner.EMPTY,
    val lines: List<ShowcaseLine> = emptyList()
) {
    /**
     * Compares by reference, so a separately built Banner() with all default values still counts
     * as a banner.
     */
    fun hasBanner(): Boolean = banner !== Banner.EMPTY

    companion object {
        val EMPTY = ShowcasesData()
    }

    data class Banner(
        override val id: Long = 0L,
        val title: String = "",
        val description: String = "",
        val url: String = "",
        val webUrl: String = ""
    ) : ShowcaseListItem {

        companion object {
            val EMPTY = Banner()
        }
    }

    data class RetentionBanner(
        override val id: Long = 0L
    ) : ShowcaseListItem {

        companion object {
            val EMPTY = RetentionBanner()
        }
    }
}
