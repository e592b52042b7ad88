/*
 * Models a screen of content rows plus optional banners, where each absent part is a shared EMPTY
 * instance from its companion object rather than null. By default the screen has four rows: a
 * continue-watching placeholder followed by three plain empty rows. Each row's items default to
 * six placeholder entries. The emptiness checks compare against these shared instances, some by
 * reference and some by value, so code meaning "nothing" must pass the companion EMPTY values
 * rather than building equal copies. RetentionUserBanner.valueOf turns a retention event into a
 * banner.
 */
package com.belroro.repositories.models

import com.belroro.entity.GeneralBannerEntity
import com.belroro.entity.TrailerEntity
import com.squareup.moshi.Json

data class GeneralLines(
    val id: Long = 0,
    val name: String = "",
    val slug: String = "",
    val lines: List<Line> = listOf(Line.EMPTY_LINE_CONTINUE, Line.EMPTY, Line.EMPTY, Line.EMPTY),
    val bannerIndex: Int = 0,
    val banner: Banner = Banner.EMPTY,
    val retentionBannerIndex: Int = 0,
    val retentionBanner: RetentionUserBanner = RetentionUserBanner.EMPTY,
    val generalBanner: GeneralBannerLine = GeneralBannerLine.EMPTY
) {
    /**
     * This is a reference check. A Banner built elsewhere with all default fields equals EMPTY,
     * yet it still counts as a banner here.
     */
    fun hasBanner() = banner !== Banner.EMPTY
    /**
     * Like hasBanner, this checks identity, so only the shared EMPTY instance reads as no
     * retention banner.
     */
    fun hasRetentionBanner() = retentionBanner !== RetentionUserBanner.EMPTY

    companion object {
        val EMPTY = GeneralLines()
    }


    data class Banner(
        override val id: Long = 0,
        val title: String = "",
        val description: String = "",
        val url: String = "",
        val webUrl: String = "",
        val assets: Assets = Assets.EMPTY
    ) : GeneralVideoListItem {

        companion object {
            val EMPTY = Banner()
        }
    }

    data class Assets(
        val bannerBackground: String = ""
    ) {
        /**
         * This is an identity check, so a separately built Assets with an empty background is not
         * empty.
         */
        fun isEmpty() = this === EMPTY

        companion object {
            val EMPTY = Assets()
        }
    }

    data class GeneralBannerLine(
        override val id: Long = 0,
        val bannerList: List<GeneralBannerEntity> = EMPTY_LIST
    ) : GeneralVideoListItem {
        /**
         * This uses structural equality, so any GeneralBannerLine with id 0 and a bannerList equal
         * to EMPTY_LIST counts as empty, even a separate copy.
         */
        fun isEmpty() = this == EMPTY

        companion object {
            /**
             * This one-entry placeholder list is the default bannerList, so an empty banner line
             * still holds one item.
             */
            val EMPTY_LIST = listOf(GeneralBannerEntity.EMPTY)
            val EMPTY = GeneralBannerLine()
        }
    }

    data class RetentionUserBanner(
        override val id: Long = 0,
        val buttonText: String = "",
        val bannerTitle: String = "",
        val bannerText: String = "",
        val asset: ContentAssets = ContentAssets.EMPTY,
        val secondsLeft: Long = 0,
        val paywallSlug: String = "",
        val paywallParams: Map<String, String> = mapOf()
    ) : GeneralVideoListItem {
        /**
         * Only the id decides this: a banner with id 0 is empty whatever text, asset or paywall
         * data it carries.
         */
        fun isEmpty() = id == 0L

        companion object {
            val EMPTY = RetentionUserBanner()

            /**
             * The first response of the event as a banner, EMPTY when it is no banner. A banner gets
             * id 1, so isEmpty() is false for it.
             */
            fun valueOf(event: RetentionEvent): RetentionUserBanner {
                val banner = event.event as? RetentionEventResponseBanner ?: return EMPTY
                val p = banner.properties
                // Arguments are positional in constructor order, so reordering the String fields
                // would silently swap button text, title and text. The style's horizontal and
                // vertical assets are copied into a new ContentAssets.
                return RetentionUserBanner(1, p.buttonText, p.bannerTitle, p.bannerText,
                    ContentAssets(banner.styles.asset.horizontal, banner.styles.asset.vertical),
                    p.secondsLeft, p.paywallSlug, p.paywallParams)
            }
        }
    }


    /**
     * isFavorite and inProgress are vars inside the data class constructor, so changing them after
     * creation also changes equals and hashCode, and with them the result of isEmpty and any hash
     * lookup holding the Line.
     */
    data class Line(
        override val id: Long = 0,
        val lineIndex: Int = 0,
        val type: LineType = LineType.UNKNOWN,
        val title: String = "",
        val contentUrl: String = "",
        val webUrl: String = "",
        @Json(name = "subtitle")
        val subTitle: String = "",
        val text: String = "",
        val partnerLogo: String = "",
        val items: List<LineItemData> = EMPTY_LINE_COMMON,
        val countItems: Int = 0,
        val collectionId: Int = 0,
        val assets: VideoAssets = VideoAssets.EMPTY,
        val props: GeneralLineProps = GeneralLineProps.EMPTY,
        val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
        val content: GeneralLineContent = GeneralLineContent.EMPTY,
        val description: String = "",
        var isFavorite: Boolean = false,
        var inProgress: Boolean = false,
        val currentOffset: Int = 0,
        val hasNext: Boolean = false,
        val params: Map<String, String> = mapOf()
    ) : GeneralVideoListItem {
        /**
         * Widens the Int field to a Long.
         */
        @JvmName("getCollectionIdAsLong")
        fun getCollectionId(): Long = collectionId.toLong()
        fun hasDescription(): Boolean = description.isNotEmpty()

        /**
         * A default Line is not itemless: its six LineItem.EMPTY entries make this true.
         */
        fun hasItems() = !items.isNullOrEmpty()

        /**
         * EMPTY matches by reference but EMPTY_LINE_CONTINUE by value. So a separately built Line
         * with type CONTINUE_WATCHING, items equal to History.EMPTY_LIST and every other field at
         * its default is empty, while a fresh Line() is not.
         */
        fun isEmpty(): Boolean = this === EMPTY || this == EMPTY_LINE_CONTINUE

        companion object {
            // must be initialized before EMPTY, which uses it as the default items
            val EMPTY_LINE_COMMON = listOf(
                LineItem.EMPTY, LineItem.EMPTY, LineItem.EMPTY, LineItem.EMPTY,
                LineItem.EMPTY, LineItem.EMPTY
            )
            val EMPTY = Line()
            val EMPTY_LINE_CONTINUE = Line(
                type = LineType.CONTINUE_WATCHING,
                items = History.EMPTY_LIST
            )
            /**
             * These six-placeholder lists match EMPTY_LINE_COMMON in size, for partner, genre and
             * trailer rows.
             */
            val EMPTY_LINE_PARTNER = listOf(
                GeneralPartnerItem.EMPTY, GeneralPartnerItem.EMPTY,
                GeneralPartnerItem.EMPTY, GeneralPartnerItem.EMPTY,
                GeneralPartnerItem.EMPTY, GeneralPartnerItem.EMPTY,
            )
            val EMPTY_GENRES = listOf(
                GenresLineItem.EMPTY, GenresLineItem.EMPTY,
                GenresLineItem.EMPTY, GenresLineItem.EMPTY,
                GenresLineItem.EMPTY, GenresLineItem.EMPTY,
            )
            val EMPTY_TRAILERS = listOf(
                TrailerEntity.EMPTY, TrailerEntity.EMPTY, TrailerEntity.EMPTY,
                TrailerEntity.EMPTY, TrailerEntity.EMPTY, TrailerEntity.EMPTY
            )
        }
    }
}
