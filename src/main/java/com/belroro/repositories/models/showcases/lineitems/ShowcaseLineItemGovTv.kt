/*
 * Holds one showcase line item's channel data and renders it as a Compose item. Defaults make an
 * all-blank instance that serves as the empty marker. DrawItem takes a Hilt view model, hands it
 * the screen context, and sends clicks to it along with the line context.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTv as ShowcaseLineItemGovTvContent
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalScreenContext

data class ShowcaseLineItemGovTv(
    override val id: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val slug: String = ""
) : ShowcaseLineItemData {

    /**
     * Prefers noTrimLogo and falls back to smallLogo only when it is empty, e.g. noTrimLogo "" and
     * smallLogo "a.png" gives "a.png".
     */
    val poster: String get() = if (noTrimLogo.isEmpty()) smallLogo else noTrimLogo

    companion object {
        val EMPTY = ShowcaseLineItemGovTv()
    }

    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier
    ) {
        val viewModel: ShowcaseLineItemGovTvViewModel = hiltViewModel()
        val screenContext: AnalyticsScreenContext = LocalScreenContext.current
        // Keyed on the view model, so the screen context is pushed once per view model instance,
        // not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.updateScreenContext(screenContext)
        }
        ShowcaseLineItemGovTvContent(model = this, onClick = { item -> viewModel.onGovTvClick(item, lineContext) }, modifier = modifier)
    }

    /**
     * Data-class equality compares every constructor field, so any item built with all defaults
     * counts as empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY
}
