/*
 * Holds one editors-showcase video item, read from JSON with Moshi, and draws it in Compose with a
 * layout chosen from the line type. DrawItem gets a Hilt view model and passes it the current
 * analytics screen context. Clicks from every layout go to viewModel.onEditorClick along with the
 * line's analytics context. An item counts as empty when it equals the all-default EMPTY instance.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditors as ShowcaseLineItemEditorsContent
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
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

/**
 * Every field has a default, so the no-argument constructor builds EMPTY; durationMs is read from
 * the JSON key duration_ms.
 */
data class ShowcaseLineItemEditors(
    override val id: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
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
) : ShowcaseLineItemData {

    @Composable
    override fun DrawItem(lineType: LineType, lineContext: AnalyticsLineContext, modifier: Modifier) {
        val viewModel = hiltViewModel<ShowcaseLineItemEditorsViewModel>()
        val screenContext = LocalAnalyticsScreenContext.current
        // Keyed on the view model, so the screen context is pushed once per view model instance; a
        // change to screenContext alone does not rerun it.
        LaunchedEffect(viewModel) {
            viewModel.updateScreenContext(screenContext)
        }
        when (lineType) {
            LineType.PROMO_EDITORS -> {
                // This layout may report a null item; such clicks are dropped and not forwarded.
                ShowcaseLineItemPromoEditors(
                    model = this,
                    onClick = { item ->
                        item?.let { viewModel.onEditorClick(it, lineContext) }
                    },
                    modifier = modifier,
                )
            }

            LineType.PROMO_SUBJECT -> {
                showLineItemPromoSubject(
                    model = this,
                    onItemClick = { item -> viewModel.onEditorClick(item, lineContext) },
                    modifier = modifier
                )
            }

            LineType.PROMO_PRODUCT -> {
                // The age mark shows only for the first item in the line (itemIndex 0). The
                // clicked item is cast back to this type before it is forwarded.
                PromoProductLineItem(
                    model = this,
                    isAgeMarkEnabled = lineContext.itemIndex == 0,
                    onItemClick = { item ->
                        viewModel.onEditorClick(item as ShowcaseLineItemEditors, lineContext)
                    },
                    modifier = modifier
                )
            }

            else -> {
                // Any other line type falls back to the default editors layout.
                ShowcaseLineItemEditorsContent(
                    model = this,
                    onClick = { item ->
                        viewModel.onEditorClick(item, lineContext)
                    },
                    modifier = modifier
                )
            }
        }
    }

    /**
     * Uses data-class equality, so all fields must match the defaults; for example, default values
     * with id = 5 give a non-empty item.
     */
    override fun isEmpty(): Boolean {
        return this == EMPTY
    }

    fun hasBadge(): Boolean =
        badge.isEmpty().not()

    companion object {
        // Shared default instance that isEmpty compares against.
        val EMPTY: ShowcaseLineItemEditors = ShowcaseLineItemEditors()
    }
}
