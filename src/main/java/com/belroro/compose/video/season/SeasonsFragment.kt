/*
 * Shows the episodes of one season of a series as a Compose screen inside a fragment. newInstance
 * packs the season, parent, catalogue type, season number, episode id and slug into the arguments
 * bundle, and the delegated properties read them back by the same keys. The Compose content
 * collects the view model's screen state, sets the analytics path, hands the arguments to
 * initData, calls refresh, then renders SeasonEpisodesScreen and sends its actions to
 * viewModel.accept.
 */
package com.belroro.compose.video.season

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.video.season.composeable.SeasonEpisodesScreen
import com.belroro.extensions.argument
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@UnstableApi
internal class SeasonsFragment : Hilt_SeasonsFragment<SeasonsViewModel>() {

    /**
     * Each property uses the same key constant that newInstance writes, so a key renamed on one
     * side must be renamed on the other.
     */
    private val seasonId by argument(BUNDLE_SEASON_ID_KEY, 0L)
    private val parentId by argument(BUNDLE_PARENT_ID_KEY, 0L)
    private val seasonNum by argument(BUNDLE_SEASON_NUM_KEY, 0)
    private val catalogueType by argument(BUNDLE_CATALOGUE_TYPE_KEY, CatalogueType.UNKNOWN)
    private val episodeId by argument(BUNDLE_EPISODE_ID_KEY, 0L)
    private val slug by argument(BUNDLE_SLUG_KEY, "")

    companion object {
        val TAG: String = SeasonsFragment::class.java.simpleName
        fun newInstance(
            seasonId: Long,
            parentId: Long,
            catalogueType: CatalogueType,
            seasonNum: Int,
            episodeId: Long,
            slug: String
        ) =
            SeasonsFragment().apply {
                // The CatalogueType enum value is stored through bundleOf as a Serializable.
                arguments = bundleOf(
                    BUNDLE_SEASON_ID_KEY to seasonId,
                    BUNDLE_PARENT_ID_KEY to parentId,
                    BUNDLE_CATALOGUE_TYPE_KEY to catalogueType,
                    BUNDLE_SEASON_NUM_KEY to seasonNum,
                    BUNDLE_EPISODE_ID_KEY to episodeId,
                    BUNDLE_SLUG_KEY to slug
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
            content {
                val state = viewModel.screenState.collectAsState()
                // With parentId 12, slug "foo", seasonNum 2 and seasonId 345, the path is
                // "/watch/series_12_foo/season_2_345"; a blank slug gives
                // "/watch/series_12/season_2_345".
                setAnalyticsContext(
                    SimpleScreenContext(
                        urlPath = "/watch/series_$parentId${if (slug.isNotBlank()) "_$slug" else ""}/season_${seasonNum}_$seasonId",
                    )
                )
                viewModel.run {
                    // slug only feeds the analytics path above.
                    this.initData(
                        seasonId = seasonId,
                        showId = parentId,
                        seasonIndex = seasonNum,
                        catalogueType = catalogueType,
                        parentId = parentId
                    )
                    refresh()
                }

                Theme(false) {
                    // Reading state.value here makes the screen recompose when screenState emits.
                    SeasonEpisodesScreen(Modifier, state = state.value) { action -> viewModel.accept(action) }
                }
            }

}
