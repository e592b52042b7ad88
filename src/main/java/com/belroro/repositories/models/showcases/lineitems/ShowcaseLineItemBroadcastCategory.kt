/*
 * Describes one broadcast-category tile in a showcase line and draws it with Compose. The default
 * values form EMPTY, which isEmpty compares against. DrawItem gets a Hilt view model and passes it
 * the current analytics screen context. It then hands this item to BroadcastCategoryItem with a
 * click handler that logs a click and opens the category's slug. The wide flag is set through
 * valueOf and decides which poster Assets returns.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.categoties.broadcast.BroadcastCategoryItem
import com.belroro.compose.showcases.lineitems.categoties.broadcast.ShowcaseLineItemBroadcastCategoryViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

data class ShowcaseLineItemBroadcastCategory(
    override val id: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
    override val isWide: Boolean = false,
    val title: String = "",
    val contentType: String = "",
    val assets: Assets = Assets.EMPTY,
    val webUrl: String = "",
    val backgroundColor: String = "#00000000",
    val slug: String = ""
) : ShowcaseLineItemData, Wideable {

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        val viewModel = hiltViewModel<ShowcaseLineItemBroadcastCategoryViewModel>()
        val localAnalytics = LocalAnalyticsScreenContext.current
        // Keyed on the view model, so the context is pushed once per view model instance, not on
        // every recomposition; a later change to the context alone does not rerun it.
        LaunchedEffect(viewModel) { viewModel.updateScreenContext(localAnalytics) }
        BroadcastCategoryItem(
            this,
            { category ->
                // Report the click, then open the category by its slug
                viewModel.analytics.trackEvent(AnalyticsAction.CLICK, viewModel.screenContext.urlPath) {
                    EventMeta.ShowcaseLineItemBroadcastCategoryMeta.valueOf(category, viewModel.screenContext, lineContext)
                }
                viewModel.mainRouter.openUrl(category.slug)
            },
            modifier
        )
    }

    /**
     * Uses structural data-class equality: an item with every field at its default is empty, while
     * a default item with isWide set to true is not.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    override fun valueOf(value: Boolean): ShowcaseLineItemData = copy(isWide = value)

    data class Assets(
        @Json(name = "daznGenre") val poster: String = "",
        @Json(name = "categoryWide") val posterWide: String = ""
    ) {
        // For example, isWide true returns the value read from categoryWide, and false returns the
        // value read from daznGenre.
        fun getPoster(isWide: Boolean) = if (isWide) posterWide else poster

        companion object {
            val EMPTY = Assets()
        }
    }

    companion object {
        val EMPTY = ShowcaseLineItemBroadcastCategory()
    }
}
