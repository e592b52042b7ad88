/*
 * Describes one genre entry in search results, decoded by Moshi, which also draws itself as a
 * genre showcase item. Every field has a default, so keys missing from the JSON give empty values.
 * DrawItem maps the data into the showcase model, gets a Hilt view model for the current
 * ViewModelStoreOwner, passes it the analytics screen context, and sends clicks to that view model
 * with the line context.
 */
package com.belroro.repositories.models.search.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenre
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

data class SearchShowcaseLineItemGenre(
    override val id: Long = 0,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val contentType: GenresItemContentType = GenresItemContentType.UNKNOWN,
    @Json(name = "backgroundColor") val color: String = "#00000000",
) : SearchShowcaseLineItemData {
    companion object {
        val EMPTY = SearchShowcaseLineItemGenre()

        /**
         * The fields are passed by position, so their order must follow the target constructor's
         * parameter order.
         */
        fun SearchShowcaseLineItemGenre.map() = ShowcaseLineItemGenre(
            id, type, title, assets,
            playbackUrl, url, webUrl, contentType, color
        )
    }

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        // Throws IllegalStateException with this message when the composition provides no owner.
        val model: ShowcaseLineItemGenreViewModel = hiltViewModel(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
        // Runs on every recomposition, so the view model always holds the current screen context.
        model.updateScreenContext(LocalAnalyticsScreenContext.current)
        ShowcaseLineItemGenre(
            model = map(),
            modifier = modifier,
            onClick = remember(model, lineContext) { { item: ShowcaseLineItemGenre -> model.onGenreClick(item, lineContext) } }
        )
    }

    /**
     * Data class equality compares all fields, so a decoded item whose values all equal the
     * defaults also counts as empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY
}
