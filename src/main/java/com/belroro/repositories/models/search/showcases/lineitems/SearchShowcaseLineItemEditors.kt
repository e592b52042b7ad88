/*
 * Holds one video entry from search results and draws it as a showcase line item. DrawItem gets a
 * Hilt view model and gives it the current analytics screen context. It then converts this item
 * with map into a ShowcaseLineItemEditors model and picks a composable by line type. Every click
 * handler sends the clicked model and the line's analytics context to viewModel.onEditorClick.
 */
package com.belroro.repositories.models.search.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditors
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel
import com.belroro.compose.showcases.lineitems.promo.editors.ShowcaseLineItemPromoEditors
import com.belroro.compose.showcases.lineitems.promo.product.PromoProductLineItem
import com.belroro.compose.showcases.lineitems.promo.subject.showLineItemPromoSubject
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.LiveBroadCast
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

/**
 * Every field has a default, so a no-argument instance equals EMPTY. Moshi fills durationMs from
 * the "duration_ms" key.
 */
data class SearchShowcaseLineItemEditors(
    override val id: Long = 0,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val duration: Long = 0,
    @Json(name = "duration_ms")
    val durationMs: Long = 0,
    val videoPublished: Boolean = false,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val liveBroadcast: LiveBroadCast = LiveBroadCast.EMPTY,
    val badge: Badge = Badge.EMPTY
) : SearchShowcaseLineItemData {

    companion object {
        /**
         * Arguments are positional, so they must follow the constructor's parameter order. url,
         * webUrl and playbackUrl are all Strings, and duration and durationMs are both Longs, so a
         * reordering there would still compile but swap values.
         */
        private fun SearchShowcaseLineItemEditors.map(): ShowcaseLineItemEditors {
            return ShowcaseLineItemEditors(
                id,
                type,
                title,
                assets,
                url,
                webUrl,
                playbackUrl,
                ageRestrictions,
                duration,
                durationMs,
                videoPublished,
                layeredAssets,
                liveBroadcast,
                badge
            )
        }

        /**
         * All-default instance that isEmpty compares against.
         */
        val EMPTY = SearchShowcaseLineItemEditors()
    }

    /**
     * Uses data-class equality over every field, so one non-default value, such as id = 5, makes
     * the item non-empty.
     */
    override fun isEmpty(): Boolean {
        return EMPTY == this
    }

    fun hasBadge(): Boolean {
        return !badge.isEmpty()
    }

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        val viewModel: ShowcaseLineItemEditorsViewModel = hiltViewModel()
        // Runs on every recomposition, before any branch, so later clicks report the screen
        // context current at that time.
        viewModel.updateScreenContext(LocalAnalyticsScreenContext.current)
        when (lineType) {
            LineType.PROMO_EDITORS -> {
                // This editor's click may pass null; such clicks are ignored and reach no
                // analytics.
                ShowcaseLineItemPromoEditors(
                    model = this.map(),
                    onClick = { item -> item?.let { viewModel.onEditorClick(it, lineContext) } },
                    modifier = modifier
                )
            }

            LineType.PROMO_SUBJECT -> {
                showLineItemPromoSubject(
                    model = this.map(),
                    onItemClick = { viewModel.onEditorClick(it, lineContext) },
                    modifier = modifier
                )
            }

            LineType.PROMO_PRODUCT -> {
                // Only the item at index 0 of its line shows the age mark.
                PromoProductLineItem(
                    model = this.map(),
                    isAgeMarkEnabled = lineContext.itemIndex == 0,
                    onItemClick = { viewModel.onEditorClick(it as ShowcaseLineItemEditors, lineContext) },
                    modifier = modifier
                )
            }

            else -> {
                // Every line type not matched above falls back to the plain editors composable.
                ShowcaseLineItemEditors(
                    model = this.map(),
                    onClick = { viewModel.onEditorClick(it, lineContext) },
                    modifier = modifier
                )
            }
        }
    }
}
