/*
 * Holds one TV search result as strings with empty defaults and draws it with the GovTv showcase
 * component. DrawItem maps the data to the showcase model, gets a Hilt view model, and passes
 * clicks on with the line's analytics context. An item counts as empty when it equals the
 * all-default instance.
 */
package com.belroro.repositories.models.search.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTv
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGovTv as ShowcaseLineItemGovTvModel
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext

data class SearchShowcaseLineItemTv(
    override val id: Long = 0,
    val title: String = "",
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val slug: String = ""
) : SearchShowcaseLineItemData {

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        val viewModel = hiltViewModel<ShowcaseLineItemGovTvViewModel>()
        // Runs on every recomposition and hands the current analytics screen context to the view
        // model before the item is drawn.
        viewModel.updateScreenContext(LocalAnalyticsScreenContext.current)
        ShowcaseLineItemGovTv(
            model = map(),
            onClick = { info -> viewModel.onGovTvClick(info, lineContext) },
            modifier = modifier)
    }

    companion object {
        val EMPTY = SearchShowcaseLineItemTv()

        /**
         * Copies all eight fields one to one into the showcase model.
         */
        fun SearchShowcaseLineItemTv.map(): ShowcaseLineItemGovTvModel {
            return ShowcaseLineItemGovTvModel(
                id = id,
                title = title,
                smallLogo = smallLogo,
                noTrimLogo = noTrimLogo,
                playbackUrl = playbackUrl,
                webUrl = webUrl,
                url = url,
                slug = slug
            )
        }
    }

    /**
     * Data-class equality compares all eight fields, so any non-default value, even just a nonzero
     * id, makes the item non-empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    /**
     * Falls back to smallLogo only when noTrimLogo is empty.
     */
    val poster: String
        get() = noTrimLogo.ifEmpty { smallLogo }
}
