/*
 * Models a search-result collection line item that Moshi parses, mapping JSON keys such as "type"
 * and the V/H background names onto Kotlin properties. The companion's map extension converts it,
 * with its nested Assets, into the showcase ShowcaseLineItemCollection. DrawItem renders that
 * converted model through CollectionLineItem and passes clicks to a Hilt view model. Every
 * property has a default, so a missing key keeps its default, and an all-default instance equals
 * EMPTY.
 */
package com.belroro.repositories.models.search.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.collection.CollectionLineItem
import com.belroro.compose.showcases.lineitems.collection.ShowcaseLineItemCollectionViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCollection
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

data class SearchShowcaseLineItemCollection(
    override val id: Long = 0L,
    @Json(name = "type") val collectionType: LineType = LineType.UNKNOWN,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: Assets = Assets.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366",
) : SearchShowcaseLineItemData {

    /**
     * Relies on data-class equality, so this is true only when every field matches its default,
     * including both colors; an item with only id = 5 set is not empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun DrawItem(lineType: LineType, lineContext: AnalyticsLineContext, modifier: Modifier) {
        // The screen context is pushed from the composition local on every call, before drawing,
        // so the view model holds the current screen when the item is shown or clicked.
        with(hiltViewModel<ShowcaseLineItemCollectionViewModel>()) {
            updateScreenContext(LocalAnalyticsScreenContext.current)

            CollectionLineItem(
                model = map(),
                modifier = modifier,
                onItemClick = { onLineItemClick(model = this@SearchShowcaseLineItemCollection.map(), lineContext = lineContext) },
            )
        }
    }

    data class Assets(
        val collectionPoster: String = "",
        @Json(name = "VcollectionBackground") val vCollectionBackground: String = "",
        @Json(name = "HcollectionBackground") val hCollectionBackground: String = "",
        @Json(name = "collectionPoster3x2") val collectionPoster3x2: String = "",
    ) {

        companion object {
            /**
             * Every field is an empty string, so EMPTY equals a default-constructed Assets.
             */
            val EMPTY = with(Assets()) {
                copy(
                    collectionPoster = collectionPoster,
                    vCollectionBackground = vCollectionBackground,
                    hCollectionBackground = hCollectionBackground,
                    collectionPoster3x2 = collectionPoster3x2
                )
            }

            fun Assets.map(): ShowcaseLineItemCollection.Assets =
                ShowcaseLineItemCollection.Assets(
                    collectionPoster = collectionPoster,
                    vCollectionBackground = vCollectionBackground,
                    hCollectionBackground = hCollectionBackground,
                    collectionPoster3x2 = collectionPoster3x2,

                )
        }


    }

    companion object {
        val EMPTY = SearchShowcaseLineItemCollection()

        fun SearchShowcaseLineItemCollection.map(): ShowcaseLineItemCollection {
            return ShowcaseLineItemCollection(
                id = id,
                collectionType = collectionType,
                title = title,
                seoTitle = seoTitle,
                seoDescription = seoDescription,
                assets = with(Assets) { assets.map() },
                slug = slug,
                url = url,
                webUrl = webUrl,
                color = color,
                backgroundColor = backgroundColor,

            )
        }
    }
}
