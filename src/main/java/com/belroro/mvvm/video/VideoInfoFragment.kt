/*
 * Shows a video's detail screen. buildWatchPath builds the analytics path. The fragment reads its
 * id and catalogue type from its arguments, gives them to its view model, and then inflates a data
 * binding. It wires the seasons, trailers and recommendations adapters and fills two Compose
 * areas. Observers attached in onViewCreated push view-model data into the adapters, animate the
 * description's "more" view, and show one snackbar at a time. O adds a global layout listener and
 * M removes it; while registered, the listener keeps the view model's shouldCollapsePanel flag
 * current.
 */
package com.belroro.mvvm.video

import com.belroro.utils.analytics.models.SimpleScreenContext
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.AppDelegate
import com.belroro.MainNavDirections
import com.belroro.R
import com.belroro.databinding.FmtVideoInfoBinding
import com.belroro.entity.AssetWithVideoEntity
import com.belroro.extensions.argument
import com.belroro.extensions.fadeIn
import com.belroro.extensions.fadeOut
import com.belroro.extensions.fetchStatusBarHeight
import com.belroro.lists.video.additional.VideoAdditionalAdapter
import com.belroro.lists.video.recommendation.VideoRecommendationAdapter
import com.belroro.lists.video.seasons.VideoSeasonsAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.Video
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoLayout
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * For example, SERIES, 42 and "abc" give "/watch/series_42_abc", and MOVIES, 7 and "" give
 * "/watch/movies_7". A blank slug adds no suffix, and an unlisted type leaves the segment empty,
 * as in "/watch/_7".
 */
fun buildWatchPath(catalogueType: CatalogueType, id: Long, slug: String): String =
    "/watch/${
        when (catalogueType) {
            CatalogueType.SERIES -> "series"
            CatalogueType.SEASONS -> "seasons"
            CatalogueType.MOVIES -> "movies"
            else -> ""
        }
    }_${id}${if (slug.isNotBlank()) "_$slug" else ""}"

@UnstableApi
class VideoInfoFragment : BaseFragment<VideoInfoViewModel>() {

    companion object {
        const val TAG = "VideoInfoFragment"

        /**
         * The keys must match those read by the argument delegates below. Without them, the id
         * defaults to -1 and the type to MOVIES.
         */
        fun newInstance(id: Long, catalogueType: CatalogueType): VideoInfoFragment {
            val fragment = VideoInfoFragment()
            fragment.arguments = bundleOf(
                    "BUNDLE_ID_KEY" to id,
                    "BUNDLE_TYPE_KEY" to catalogueType)
            return fragment
        }
    }

    @Inject
    lateinit var seasonsAdapter: VideoSeasonsAdapter

    @Inject
    lateinit var additionalAdapter: VideoAdditionalAdapter

    @Inject
    lateinit var recommendationAdapter: VideoRecommendationAdapter

    private var snackbar: Snackbar? = null
    private var pendingRefresh: Boolean = false
    private lateinit var binding: FmtVideoInfoBinding

    private val videoId: Long by argument("BUNDLE_ID_KEY", -1L)
    private val catalogueType: CatalogueType by argument("BUNDLE_TYPE_KEY", CatalogueType.MOVIES)
    /**
     * Computed on first use in onCreateView and then cached.
     */
    private val statusBarHeight: Int by lazy { fetchStatusBarHeight() }

    // Collapses the panel once the content no longer reaches the bottom of the window
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.root.run {
            // For example, with rootView height 2000, bottom 1500, inset 100 and density 2.5, the
            // gap of 500 exceeds 100 + 125. A missing insets object counts as 0.
            viewModel.shouldCollapsePanel.set(rootView.height - bottom >
                    (rootWindowInsets?.systemWindowInsetBottom ?: 0) + 50 * resources.displayMetrics.density)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The slug is empty here, so the path has no suffix, as in "/watch/movies_<id>".
        setAnalyticsContext(SimpleScreenContext(buildWatchPath(catalogueType, videoId, "")))
        // Set before inflation so the binding sees the requested video from the start.
        viewModel.setVideoAndCatalogueType(videoId, catalogueType)
        // Inflated with attachToParent false; the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate<FmtVideoInfoBinding>(inflater, R.layout.fmt_video_info, container, false, null).apply {
            setLifecycleOwner(this@VideoInfoFragment)
            viewModel = this@VideoInfoFragment.viewModel

            videosBinding.apply {
                // Seasons scroll vertically, while trailers and recommendations scroll
                // horizontally.
                seasonsList.apply {
                    adapter = seasonsAdapter
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                }
                trailersList.apply {
                    adapter = additionalAdapter
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                }
                recommendationsList.apply {
                    adapter = recommendationAdapter
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                }
            }

            // Top padding equal to the status bar height keeps the description below the status
            // bar.
            descContainer.setPadding(0, statusBarHeight, 0, 0)
            // Any scroll change triggers a reload only while pendingRefresh is true. The reload
            // clears the collapse flag first and shows the spinner.
            scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        if (pendingRefresh) {
                            this@VideoInfoFragment.viewModel.shouldCollapsePanel.set(false)
                            refreshLayout.isRefreshing = true
                            this@VideoInfoFragment.viewModel.getVideoAndEpisode(false)
                        }
                    })

            val colors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.purple_400))
            val backgroundColor = ContextCompat.getColor(requireContext(), R.color.white_1000)
            refreshLayout.apply {
                // The spinner starts below the status bar, and the current end offset is kept.
                setProgressViewOffset(false, statusBarHeight, progressViewEndOffset)
                setProgressBackgroundColorSchemeColor(backgroundColor)
                setColorSchemeColors(*colors)
            }
        }

        binding.composeContent.setContent {
            AppTheme(false) {
                val context = LocalContext.current
                // This view model comes from the application's factory, not from the fragment's
                // own view model.
                val viewModel = viewModel<AssetWithVideoViewModel>(
                        factory = (context.applicationContext as AppDelegate).viewModelsFactory()
                )
                // collectAsState collects the flow while this composition is active, which is what
                // runs onEach. Each video's assets are copied into the asset view model.
                // Video.EMPTY is only the initial state.
                this@VideoInfoFragment.viewModel.video.asFlow()
                        .onEach { video ->
                            val assets = video.assets
                            viewModel.setAsset(AssetWithVideoEntity(
                                    assets.hProductBackground,
                                    assets.vProductBackground,
                                    assets.videoPromoTitleH,
                                    assets.videoPromoTitleV))
                        }
                        .collectAsState(Video.EMPTY)
                AssetWithVideoLayout(
                        uiState = viewModel.state.collectAsState().value,
                        modifier = Modifier.d(1.0f)
                )
            }
        }
        binding.headerCompose.setContent {
            AppTheme(false) {
                BlurContainerPreview {
                }
            }
        }

        return binding.root
    }

    override fun H() {
        // snackbar stays null until the first toast message, so before then the safe call does
        // nothing.
        snackbar?.dismiss()
        J = true
    }

    override fun M() {
        // Pairs with O, removing the same listener instance that O adds.
        binding.root.viewTreeObserver.apply {
            removeOnGlobalLayoutListener(globalLayoutListener)
        }
        super.M()
    }

    override fun O() {
        super.O()
        // Reports whether the internet problem view is visible at this moment.
        viewModel.refreshObserver.postValue(binding.internetProblemView.isVisible)
        binding.root.viewTreeObserver.apply {
            addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionsBinding.btnDelete.setOnClickListener {
            // The fragment must sit exactly three parent levels under a NavHostFragment. A missing
            // parent throws, and so does a parent of any other type at that level.
            NavHostFragment.findNavController(requireParentFragment().requireParentFragment().requireParentFragment() as NavHostFragment)
                    .navigate(MainNavDirections.actionToDownloadDetails(videoId = videoId))
        }

        // Trailers and recommendations are resubmitted every time the video changes.
        viewModel.video.observe(viewLifecycleOwner) {
            additionalAdapter.submitList(it.trailers)
            recommendationAdapter.submitList(it.recommendations)
        }

        viewModel.videos.observe(viewLifecycleOwner) {
            seasonsAdapter.submitList(it!!)
        }

        // Only true fades the "more" view in; false or null fades it out.
        viewModel.expanded.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.descriptionBinding.vVideoInfoDescMore.fadeIn {}
            } else {
                binding.descriptionBinding.vVideoInfoDescMore.fadeOut {}
            }
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            // Any previous snackbar is dismissed first, so at most one is on screen from this
            // observer.
            snackbar?.dismiss()
            val newSnackbar = Snackbar.h(
                    binding.clCoordinator,
                    requireContext().getString(it)
            ).apply {
                // The delete action reuses btnDelete's click handler, so it navigates the same
                // way.
                setAction(requireContext().getText(R.string.delete)) {
                    binding.actionsBinding.btnDelete.performClick()
                }
            }
            snackbar = newSnackbar
            // The cast requires the snackbar view's layout params to be CoordinatorLayout params.
            val params = newSnackbar.view.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            snackbar!!.view.layoutParams = params
            snackbar!!.show()
        }

    }
}
