/*
 * Describes one season entry in a showcase line: its fields are read from JSON through Moshi, and
 * it draws itself as a Compose item. A click counts only when the parent line carries attached
 * content. Such a click logs an analytics event and then asks the router to open that content at
 * the index given by the season number.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.promo.seasons.SeasonsLineItem
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

data class ShowcaseLineItemSeasons(
    override val id: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val videoPublished: Boolean = false,
    @Json(name = "season_number")
    val seasonNumber: Int = 0
) : ShowcaseLineItemData {

    companion object {
        /**
         * Every field holds its default here, so this is the reference value that isEmpty compares
         * against.
         */
        val EMPTY: ShowcaseLineItemSeasons = ShowcaseLineItemSeasons()
    }

    /**
     * The comparison is data-class equality, so any parsed item whose fields all equal their
     * defaults counts as empty, not only this same instance.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        val viewModel: ShowcaseLineItemSeasonsViewModel = hiltViewModel()
        val screenContext = LocalAnalyticsScreenContext.current

        // The effect is keyed on the view model instance, so it reruns only when that instance
        // changes, not when the screen context changes.
        LaunchedEffect(key1 = viewModel) {
            viewModel.updateScreenContext(screenContext)
        }

        SeasonsLineItem(
            model = this,
            onItemClick = { item ->
                val seasonLineItem = item as ShowcaseLineItemSeasons
                val parentLine = lineContext.parentLine
                if (parentLine is WithAttachedContent) {
                    // When the parent line has no attached content, the click does nothing: no
                    // event is sent and nothing is opened.
                    viewModel.analytics.trackEvent(
                        AnalyticsAction.CLICK,
                        viewModel.screenContext.urlPath
                    ) {
                        // The lambda builds the metadata only when the tracker calls it.
                        EventMeta.ShowcaseLineItemSeasonsMeta.valueOf(
                            viewModel.screenContext,
                            lineContext,
                            seasonLineItem.seasonNumber
                        )
                    }
                    val attachedVideoId = parentLine.content.id
                    // The season number is the index into the attached content, so season 2
                    // becomes openItemAt(index = 2, id = the content's id).
                    viewModel.mainRouter.openItemAt(
                        index = seasonLineItem.seasonNumber,
                        id = attachedVideoId
                    )
                }
            },
            modifier = modifier
        )
    }

}
