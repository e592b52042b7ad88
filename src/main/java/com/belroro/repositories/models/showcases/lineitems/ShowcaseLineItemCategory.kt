/*
 * Holds one category entry of a showcase line and draws it: every field has a default, so the
 * all-default instance doubles as the EMPTY marker. DrawItem gets a Hilt view model, hands it the
 * current analytics screen context, then gives CategoryItem a click handler that logs a click
 * event and opens the item's slug.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.categoties.category.CategoryItem
import com.belroro.compose.showcases.lineitems.categoties.category.ShowcaseLineItemCategoryViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

/**
 * Data-Class для категории
 */
data class ShowcaseLineItemCategory(
    override val id: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
    override val isWide: Boolean = false,
    val title: String = "",
    val contentType: String = "",
    val assets: Assets = Assets.EMPTY,
    val webUrl: String = "",
    val slug: String = "",
) : ShowcaseLineItemData, Wideable {
    /**
     * Data-class equality compares every field, so any non-default field, such as a non-empty
     * title, makes this non-empty.
     */
    override fun isEmpty() = equals(EMPTY)

    /**
     * Returns a copy; the receiver keeps its old isWide.
     */
    override fun valueOf(value: Boolean) = copy(isWide = value)

    data class Assets(
        @Json(name = "category") val poster: String = "",
        @Json(name = "categoryWide") val posterWide: String = "",
    ) {
        // No fallback: with isWide true and posterWide "", this returns "" even if poster is set.
        fun getPoster(isWide: Boolean) = if (isWide) posterWide else poster

        companion object {
            val EMPTY = Assets()
        }
    }

    companion object {
        val EMPTY = ShowcaseLineItemCategory()
    }

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier,
    ) {
        val vm = hiltViewModel<ShowcaseLineItemCategoryViewModel>()
        // Runs on each recomposition, before any click, so onClick reads an up-to-date
        // vm.screenContext.
        vm.updateScreenContext(LocalAnalyticsScreenContext.current)
        val onClick = { item: ShowcaseLineItemCategory ->
            vm.analytics.trackEvent(AnalyticsAction.CLICK, vm.screenContext.urlPath) {
                EventMeta.ShowcaseLineItemCategoryMeta.valueOf(item, vm.screenContext, lineContext)
            }
            // openUrl opens the category screen for a slug.
            vm.router.openUrl(item.slug)
        }
        CategoryItem(
            model = this,
            onItemClick = onClick,
            modifier = modifier,
        )
    }

}
