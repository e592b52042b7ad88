/*
 * Models a video banner showcase line and renders it. DrawLine sizes the banner to full width with
 * an aspect ratio chosen by device size and orientation. It then hands this model to the banner
 * composable inside an impression tracker that reports through analytics.
 */
package com.belroro.repositories.models.showcases.lines.banner.video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.showcases.lines.video.ShowcaseLineVideoBanner
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.utils.WithFavourites
import com.belroro.widget.compose.theme.LocalDeviceConfig

import kotlin.jvm.Transient

data class ShowcaseLineVideoBanner(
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
    override val isFavourite: Boolean = false,
    override val inProgress: Boolean = false,
    val assets: VideoAssets = VideoAssets.EMPTY,
    @Transient override val analytics: VideoBannerAnalytics = VideoBannerAnalytics.Stub,
) : ShowcaseLine, WithAttachedContent, WithFavourites, WithAnalytics {

    companion object {
        val EMPTY = ShowcaseLineVideoBanner()
    }

    /**
     * Equality covers every constructor property, analytics included, so a default line holding a
     * non-Stub analytics is not empty.
     */
    override fun isEmpty() = this == EMPTY

    @Composable
    override fun DrawLine(
        modifier: Modifier,
        style: ShowcaseStyle,
    ) {
        // Only the first and third components are used.
        val (isLargeDevice, _, isLandscape) = LocalDeviceConfig.current

        ImpressionTracker(action = { analytics.sendImpression(this) }) {
            // Width is set first so each aspectRatio below derives the height from it.
            var modifier = modifier
                .fillMaxWidth()
            if (isLargeDevice) {
                modifier =
                    modifier
                        .aspectRatio(0.8241206f)
            }
            if (!isLargeDevice && isLandscape) {
                modifier = modifier
                    .aspectRatio(2.275f)
            }
            // The three branches are exclusive and cover every case, so exactly one ratio applies;
            // a 400dp-wide portrait phone gets about 156dp of height.
            if (!isLargeDevice && !isLandscape) {
                modifier = modifier
                    .aspectRatio(2.5625f)
            }
            // With named line and modifier arguments, this call resolves to the imported
            // composable rather than this class's constructor.
            ShowcaseLineVideoBanner(
                modifier = modifier,
                line = this@ShowcaseLineVideoBanner,
            )
        }
    }
}
