/*
 * Models one external-promo line on a showcase screen as a data class of vals that all have
 * defaults, so a default-constructed instance serves as EMPTY. It implements the ShowcaseLine,
 * attached-content and analytics contracts. DrawLine wraps the PromoRoute composable in
 * ImpressionTracker and gives it a callback that reports the impression through the line's
 * analytics. Analytics defaults to the no-op Stub and is marked @Transient.
 */
package com.belroro.repositories.models.showcases.lines.promo.external

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternal as PromoRoute
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import kotlin.jvm.Transient

/**
 * Линия витрины с внешним промо
 */
data class ShowcaseLinePromoExternal(
    override val id: Long = 0L,
    override val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",

    override val description: String = "",
    override val content: AttachedContent = AttachedContent.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY,

    @Transient override val analytics: PromoExternalAnalytics = PromoExternalAnalytics.Stub,

    ) : ShowcaseLine, WithAttachedContent, WithAnalytics {

    /**
     * A description that holds only whitespace counts as absent.
     */
    fun hasDescription() = description.isNotBlank()

    /**
     * Data-class equality compares every constructor property, analytics included, so a line
     * equals EMPTY only when every field holds its default and analytics is the Stub.
     */
    override fun isEmpty() = equals(EMPTY)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        ImpressionTracker(
            action = { analytics.sendImpression(this) }
        ) {
            // PromoRoute gets a fresh Modifier that fills the width and takes its height from
            // R.dimen.detail_streams_height; the modifier and style passed to DrawLine are not
            // used here.
            PromoRoute(
                line = this,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.detail_streams_height))
            )
        }
    }

    companion object {

        /**
         * Built from the constructor defaults alone; isEmpty compares each line against this
         * instance.
         */
        val EMPTY = ShowcaseLinePromoExternal()

    }
}
