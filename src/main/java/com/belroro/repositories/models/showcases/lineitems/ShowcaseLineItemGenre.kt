/*
 * Describes one genre entry of a showcase line, with defaults on every field so absent JSON values
 * still build an item. It draws itself through a Compose content function backed by a Hilt view
 * model, which gets the screen's analytics context and handles genre clicks.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenre as ShowcaseLineItemGenreContent
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

data class ShowcaseLineItemGenre(
    override val id: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val contentType: GenresItemContentType = GenresItemContentType.UNKNOWN,
    @Json(name = "backgroundColor")
    val color: String = "#00000000"
) : ShowcaseLineItemData {
    /**
     * Parsed again from the JSON `backgroundColor` string on each read.
     */
    val backgroundColor
        get() = color.safeParseColor()

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {

        val viewModel = hiltViewModel<ShowcaseLineItemGenreViewModel>()
        val screenContext: AnalyticsScreenContext = LocalAnalyticsScreenContext.current
        // Keyed on the view model, so the screen context is sent once per view model instance, not
        // on every recomposition.
        LaunchedEffect(key1 = viewModel) {
            viewModel.updateScreenContext(screenContext)
        }

        ShowcaseLineItemGenreContent(
            model = this,
            modifier = modifier,
            onClick = {
                viewModel.onGenreClick(it, lineContext)
            }
        )
    }

    /**
     * Data-class equality, so only an item whose every field equals its default counts as empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLineItemGenre()
    }
}
