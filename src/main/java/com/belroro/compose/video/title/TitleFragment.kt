/*
 * Hosts a Compose title screen inside a fragment. newInstance stores the video id, catalogue type
 * and season number in the arguments bundle, and the delegated properties read them back under the
 * same keys. onCreateView sets the analytics path, passes the arguments to the view model, renders
 * its collected state and sends user events back through accept. buildWatchPath formats that
 * analytics path.
 */
package com.belroro.compose.video.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.video.title.composable.TitleScreenContent
import com.belroro.extensions.argument
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@UnstableApi
class TitleFragment : Hilt_TitleFragment<TitleViewModel>() {

    /**
     * Reads from the key that newInstance writes, so the key constants and the property types must
     * stay in step.
     */
    private val videoId: Long by argument(BUNDLE_ID_KEY, 0L)
    private val catalogueType: CatalogueType by argument(BUNDLE_TYPE_KEY, CatalogueType.MOVIES)
    private val seasonNumber: Int by argument(BUNDLE_SEASON_KEY, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            // The screen name gets an empty slug, so it depends only on catalogue type and
            // video id.
            setAnalyticsContext(SimpleScreenContext(buildWatchPath(catalogueType, videoId, "")))
            // The view model keeps the first arguments it receives and loads the title once
            viewModel.initialize(videoId, catalogueType, seasonNumber)
            // Recomposes the screen each time uiState emits a new value.
            val state by viewModel.uiState.collectAsState()
            Theme(false) {
                TitleScreenContent(
                    Modifier,
                    state,
                    viewModel::accept
                )
            }
        }
    }

    companion object {
        private const val BUNDLE_ID_KEY = "BUNDLE_ID_KEY"
        private const val BUNDLE_TYPE_KEY = "BUNDLE_TYPE_KEY"
        private const val BUNDLE_SEASON_KEY = "BUNDLE_SEASON_KEY"

        val TAG: String = TitleFragment::class.java.simpleName

        /**
         * Putting the values in arguments, not fields, keeps them when the system recreates the
         * fragment.
         */
        fun newInstance(videoId: Long, catalogueType: CatalogueType, seasonNumber: Int): TitleFragment =
            TitleFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ID_KEY to videoId,
                    BUNDLE_TYPE_KEY to catalogueType,
                    BUNDLE_SEASON_KEY to seasonNumber
                )
            }
    }
}

/**
 * SERIES, 42 and an empty slug give "/watch/series_42", and MOVIES, 7 and "dune" give
 * "/watch/movies_7_dune".
 */
fun buildWatchPath(catalogueType: CatalogueType, titleId: Long, slug: String): String {
    val prefix = when (catalogueType) {
        CatalogueType.MOVIES -> "movies"
        CatalogueType.SERIES -> "series"
        CatalogueType.SEASONS -> "seasons"
        else -> ""
    }
    // A blank or whitespace-only slug adds nothing, so no trailing underscore appears.
    val slugPart = if (slug.isBlank()) "" else "_$slug"

    return "/watch/${prefix}_$titleId$slugPart"
}
