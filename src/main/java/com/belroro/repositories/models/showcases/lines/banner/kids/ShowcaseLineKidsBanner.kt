/*
 * Holds one kids banner row of a showcase and draws it with Compose. Every field has a default, so
 * the no-argument instance serves as EMPTY. Drawing wraps the banner screen in ImpressionTracker,
 * whose impression callback goes to the analytics object, which is the Stub unless one is
 * supplied.
 */
package com.belroro.repositories.models.showcases.lines.banner.kids

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.kids.banner.composable.KidsBannerScreen as KidsBannerLine
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics

data class ShowcaseLineKidsBanner(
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
    val assets: VideoAssets = VideoAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY,
    @Transient
    override val analytics: KidsBannerAnalytics = KidsBannerAnalytics.Stub,
) : ShowcaseLine, WithAnalytics {

    /**
     * Uses data-class equality, so a line is empty only when every field matches the defaults,
     * including the Stub analytics; a line with id 5 is not empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        val line = this

        // remember, keyed on the line, keeps the same callback across recompositions until the
        // line value changes.
        ImpressionTracker(
            action = remember(line) { { analytics.sendImpression(line) } }
        ) {
            KidsBannerLine(line, modifier)
        }
    }

    companion object {
        /**
         * The shared all-defaults instance that isEmpty compares against.
         */
        val EMPTY = ShowcaseLineKidsBanner()
    }
}
