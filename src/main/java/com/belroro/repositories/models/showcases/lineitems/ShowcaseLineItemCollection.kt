/*
 * Maps a showcase collection item from JSON with Moshi and draws it in Compose through
 * CollectionLineItem. Clicks go to a Hilt view model, which gets the current analytics screen
 * context first.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.collection.CollectionLineItem
import com.belroro.compose.showcases.lineitems.collection.ShowcaseLineItemCollectionViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

/**
 * The JSON "type" key fills collectionType, while type is skipped by Moshi and stays UNKNOWN
 * unless set in code.
 */
data class ShowcaseLineItemCollection(
    override val id: Long = 0L,
    @Json(ignore = true)
    override val type: VideoType = VideoType.UNKNOWN,
    @Json(name = "type")
    val collectionType: LineType = LineType.UNKNOWN,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: Assets = Assets.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366"
) : ShowcaseLineItemData {
    data class Assets(
        val collectionPoster: String = "",
        @Json(name = "VcollectionBackground")
        val vCollectionBackground: String = "",
        @Json(name = "HcollectionBackground")
        val hCollectionBackground: String = "",
        @Json(name = "collectionPoster3x2")
        val collectionPoster3x2: String = "",
    ) {
        companion object {
            /**
             * Shared default for items that have no assets.
             */
            val EMPTY = Assets()
        }
    }

    /**
     * Parsed from color on each read; backgroundColor is not used here.
     */
    val collectionColor: Color
        get() = color.safeParseColor()

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        val screenContext = LocalAnalyticsScreenContext.current
        val model: ShowcaseLineItemCollectionViewModel = hiltViewModel()
        // Keyed on model, so the screen context is sent again only when the view model instance
        // changes, not on every recomposition.
        LaunchedEffect(model) {
            model.updateScreenContext(screenContext)
        }
        // The click handler passes this item and the line's analytics context to the view model.
        CollectionLineItem(this, modifier) {
            model.onLineItemClick(this, lineContext)
        }
    }

    // Only the shared EMPTY instance counts as empty
    override fun isEmpty(): Boolean = this === EMPTY

    companion object {
        /**
         * An equal copy built with default values still reports not empty, because isEmpty
         * compares by reference.
         */
        val EMPTY = ShowcaseLineItemCollection()
    }
}
