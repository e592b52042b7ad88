/*
 * Models every in-app destination that a deep link can open, and turns a route name plus its value
 * into one of them. fromRoute parses the value as a Long once, then handles the dazn route first.
 * For the other routes it chooses by value: a positive number opens an item's detail screen, or
 * its player when isPlayback is set. A non-numeric value opens a genre of a catalogue tab, or the
 * home screen. Zero or a negative number opens a whole section. A null result means the pair leads
 * nowhere.
 */
package com.belroro.utils

import com.belroro.compose.catalogue.CatalogueTabItem
import com.belroro.compose.catalogue.CatalogueTabItems
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

sealed class DeepLink {

    /**
     * Open catalogue page for genre [genreSlug]
     */
    data class OpenCatalogueGenre(
        val genreSlug: String,
        val page: CatalogueTabItem
    ) : DeepLink()

    /**
     * Open page
     */
    data class OpenCataloguePage(
        val page: CatalogueTabItem
    ) : DeepLink()

    /**
     * Open one of the content player [videoType]
     */
    data class OpenPlayer(
        val id: Long,
        val videoType: VideoType
    ) : DeepLink()

    data class OpenVideoContent(
        val videoId: Long,
        val catalogueType: CatalogueType
    ) : DeepLink()

    data class OpenVideoContentSeason(val videoId: Long) : DeepLink()
    data class OpenVideoContentSeriesAndSeason(
        val seriesId: Long,
        val seasonNum: Int
    ) : DeepLink()

    data class OpenVideoContentEpisode(
        val seriesId: Long,
        val seasonNum: Int,
        val episodeId: Long,
        val slug: String
    ) : DeepLink()

    /**
     * fromRoute uses this default productId, through instance, for a payment route whose value is
     * zero or negative.
     */
    data class OpenProduct(val productId: Long = 4L) : DeepLink() {
        companion object {
            /**
             * This is one shared instance; because OpenProduct is a data class, it still equals
             * any OpenProduct() built elsewhere.
             */
            val instance = OpenProduct()
        }
    }

    data class OpenTariff(
        val tariffId: Long
    ) : DeepLink()

    data class OpenCollection(val collectionId: Long) : DeepLink()

    data class OpenTV(val channelId: Long) : DeepLink()


    /**
     * Built only from the dazn route with a non-numeric value, which becomes categorySlug.
     */
    data class OpenLiveBroadcast(val categorySlug: String) : DeepLink()
    data class OpenBindTv(val code: String) : DeepLink()

    data object OpenLiveBroadcastCatalogue : DeepLink()

    /**
     * mobile home screen
     */
    data object OpenGeneralPage : DeepLink()

    data object OpenDownload : DeepLink()

    /**
     * my favorites
     */
    data object OpenFavourites : DeepLink()

    /**
     * Open My purchase screen
     */
    data object OpenPurchases : DeepLink()

    /**
     * The routes list holds 15 names, but fromRoute never reads it, so an unlisted route still
     * passes through every branch and yields null, or OpenGeneralPage when its value is
     * non-numeric.
     */
    companion object {
        // Accepted route identifiers
        val routes: List<String> = listOf(
            "main",
            "movies",
            "tvmovie",
            "series",
            "season",
            "tv",

            "collections",
            "downloads",
            "kino1tv",
            "trailers",
            "dazn",

            "favorites",

            "payment",
            "episode",
            "purchases"
        )

        /**
         * Returns the destination for route and routeValue, or null when the pair has none;
         * isPlayback matters only for positive numeric values.
         */
        fun fromRoute(route: String, routeValue: String, isPlayback: Boolean): DeepLink? {
            // Parsed once and reused by every branch; it is null for any value that is not a whole
            // number in Long range, such as a slug.
            val val3Long = routeValue.toLongOrNull()
            when (route) {
                "dazn" -> {
                    // For example, ("dazn", "football") gives OpenLiveBroadcast("football"), while
                    // any number, even 0 or -5, gives the DaznBroadcast tab whatever isPlayback
                    // is.
                    return if (val3Long == null) {
                        OpenLiveBroadcast(routeValue) // redirect by slug
                    } else {
                        OpenCataloguePage(CatalogueTabItems.DaznBroadcast)
                    }
                }
            }

            // Only positive ids enter here; 0 and negative values skip both this band and the slug
            // band below, and fall through to the section mapping at the end.
            if (val3Long != null && val3Long > 0) {
                // ("movies", "42", false) gives OpenVideoContent(42, MOVIES); routes with no
                // detail screen here, such as episode or main, give null.
                if (!isPlayback) {
                    return when (route) {
                        "collections" -> {
                            OpenCollection(val3Long)
                        }
                        "movies", "tvmovie" -> {
                            OpenVideoContent(
                                videoId = val3Long,
                                catalogueType = CatalogueType.MOVIES
                            )
                        }
                        "series" -> {
                            OpenVideoContent(
                                videoId = val3Long,
                                catalogueType = CatalogueType.SERIES
                            )
                        }
                        "season" -> OpenVideoContentSeason(val3Long)
                        "tv" -> OpenTV(val3Long)
                        "payment"-> OpenTariff(val3Long)
                        else -> null
                    }
                }
                // ("movies", "42", true) gives OpenPlayer(42, MOVIE); collections and payment have
                // no player here and give null.
                return when (route) {
                    "movies" -> OpenPlayer(id = val3Long, videoType = VideoType.MOVIE)
                    "tvmovie" -> OpenPlayer(id = val3Long, videoType = VideoType.TV_MOVIE)
                    "series" -> OpenPlayer(id = val3Long, videoType = VideoType.SERIES)
                    "season" -> OpenPlayer(id = val3Long, videoType = VideoType.SEASON)
                    "tv" -> OpenPlayer(id = val3Long, videoType = VideoType.TV)
                    "episode" -> OpenPlayer(id = val3Long, videoType = VideoType.EPISODE)
                    else -> null
                }
            } else if (val3Long == null) {
                // A non-numeric value is treated as a genre slug
                when (route) {
                    "movies", "tvmovie" -> return OpenCatalogueGenre(
                        genreSlug = routeValue,
                        CatalogueTabItems.Movies
                    )
                    "series" -> return OpenCatalogueGenre(
                        genreSlug = routeValue,
                        CatalogueTabItems.Series
                    )
                    "kino1tv" -> return OpenCatalogueGenre(
                        genreSlug = routeValue,
                        CatalogueTabItems.Kino1Tv
                    )
                    else -> return OpenGeneralPage
                }
            }

            // This is reached only when the value is a number of zero or below, so ("favorites",
            // "0") gives OpenFavourites while ("favorites", "all") gives OpenGeneralPage from the
            // slug band; unknown routes give null.
            return when (route) {
                "favorites" -> OpenFavourites
                "movies", "tvmovie" -> OpenCataloguePage(CatalogueTabItems.Movies)
                "series" -> OpenCataloguePage(CatalogueTabItems.Series)
                "kino1tv" -> OpenCataloguePage(CatalogueTabItems.Kino1Tv)
                "trailers" -> OpenCataloguePage(CatalogueTabItems.Trailers)
                "downloads" -> OpenDownload
                "payment" -> OpenProduct.instance
                "purchases" -> OpenPurchases
                "collections" -> OpenCataloguePage(CatalogueTabItems.Collections)
                "main" -> OpenGeneralPage
                else -> null
            }
        }
    }
}
