/*
 * Holds one showcase episode item, mapped by Moshi with snake_case names for the duration, episode
 * and season fields, and draws itself in Compose. DrawItem gets a Hilt view model, copies the
 * current analytics screen context into it, and builds a click handler. That handler logs a click
 * and starts playback through the model. It then passes the handler and this item to the imported
 * episode composable.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisode
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.squareup.moshi.Json

data class ShowcaseLineItemEpisode(
    override val id: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val duration: Long = 0,
    @Json(name = "duration_ms") val durationMs: Long = 0,
    val videoPublished: Boolean = false,
    @Json(name = "episode_number") val episodeNumber: Int = 0,
    @Json(name = "season_number") val seasonNumber: Int = 0,
) : ShowcaseLineItemData {

    /**
     * Uses data-class equality against the all-default EMPTY, so any field that differs from its
     * default, such as id = 5, makes the item non-empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @UnstableApi
    @Composable
    override fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier,
    ) {
        val model = hiltViewModel<ShowcaseLineItemEpisodeViewModel>()

        val context = LocalAnalyticsScreenContext.current

        // Keyed on the model, so it runs once per view model instance and sets the screen context
        // that the click handler later reads through model.screenContext.
        LaunchedEffect(model) { model.updateScreenContext(context) }

        // Remembered per model and lineContext, so recompositions reuse one lambda; the clicked
        // episode arrives as a parameter rather than being captured.
        val onClick = remember(model, lineContext) {
            { episode: ShowcaseLineItemEpisode ->

                // Clicks are only tracked and opened when the line carries attached content
                if (lineContext.parentLine is WithAttachedContent) {
                    model.analytics.trackEvent(
                        AnalyticsAction.CLICK,
                        model.screenContext.urlPath,
                    ) {
                        // The event meta is built from the clicked episode, the model's screen
                        // context and this line's context.
                        EventMeta.ShowcaseLineItemEpisodeMeta.valueOf(episode, model.screenContext, lineContext)
                    }

                    // Playback takes the episode's type, id, title and its assets converted by
                    // toContentAssets.
                    model.playBackHelper.playVideo(
                        episode.type,
                        episode.id,
                        episode.assets.toContentAssets(),
                        episode.title
                    )

                }

            }
        }

        // Same name as this class; the named arguments model, onItemClick and modifier match only
        // the imported composable, so this call draws the item rather than constructing one.
        ShowcaseLineItemEpisode(model = this, onItemClick = onClick, modifier = modifier)
    }

    companion object {
        /**
         * Every field keeps its default here, including ageRestrictions = Age18, so an item is
         * only empty if its age mark is also Age18.
         */
        val EMPTY = ShowcaseLineItemEpisode()
    }
}
