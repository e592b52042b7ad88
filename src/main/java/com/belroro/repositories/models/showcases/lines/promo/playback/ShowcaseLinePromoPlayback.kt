/*
 * Models one promo playback showcase line: identity, texts, URLs, attached content, layered and
 * video assets, and props, each defaulting to an empty value. The default instance serves as the
 * EMPTY sentinel, and isEmpty compares against it. DrawLine renders the line through the compose
 * screen of the same name, wrapped in ImpressionTracker, which gets a remembered callback that
 * reports an impression through analytics.
 */
package com.belroro.repositories.models.showcases.lines.promo.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlayback as ShowcaseLinePromoPlaybackScreen
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics

data class ShowcaseLinePromoPlayback(
    override val id: Long = 0,
    override val collectionId: Long = 0,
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
    val assets: VideoAssets = VideoAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY,
    @Transient
    override val analytics: PromoPlaybackAnalytics = PromoPlaybackAnalytics.Stub
) : ShowcaseLine, WithAttachedContent, WithAnalytics {

    companion object {
        /**
         * Built only from defaults, so any instance created with no arguments equals this one.
         */
        val EMPTY: ShowcaseLinePromoPlayback = ShowcaseLinePromoPlayback()
    }

    /**
     * Data class equality covers every constructor property, analytics included, so one
     * non-default value makes the line non-empty.
     */
    override fun isEmpty() = this@ShowcaseLinePromoPlayback == EMPTY

    @Composable
    override fun DrawLine(
        modifier: Modifier,
        style: ShowcaseStyle,
    ) {
        // The remember key is compared by equality, so an equal copy of this line keeps the
        // earlier lambda, which still reports the first instance.
        val onImpression: () -> Unit = remember(this@ShowcaseLinePromoPlayback) {
            { analytics.sendImpression(this@ShowcaseLinePromoPlayback) }
        }
        ImpressionTracker(action = onImpression) {
            ShowcaseLinePromoPlaybackScreen(
                line = this@ShowcaseLinePromoPlayback,
                modifier = modifier,
            )
        }
    }


}
