/*
 * Shows a series' seasons screen: season radio buttons, the selected season's episodes and a
 * horizontal row of recommendations. onCreateView reads the arguments, sets an analytics URL,
 * starts the view model's fetch and wires both lists and the scroll and refresh styling.
 * onViewCreated then observes view model LiveData to rebuild the season buttons, submit both
 * lists, expand or collapse the description and show a snackbar whose action refetches. The
 * injected adapters outlive each view, so onDestroyView detaches them.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.utils.analytics.models.SimpleScreenContext
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.FmtVideoSeasonsBinding
import com.belroro.extensions.argument
import com.belroro.extensions.collapse
import com.belroro.extensions.expand
import com.belroro.lists.video.recommendation.VideoRecommendationAdapter
import com.belroro.lists.video.seasons.VideoEpisodeAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.SquaredRadioButtonView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * A blank slug or a non-positive seasonId drops its part, e.g. ("", 42, 0, 3) gives
 * /watch/series_42/season_3 and ("abc", 42, 7, 3) gives /watch/series_42_abc/season_3_7.
 */
fun buildSeasonWatchUrl(slug: String, seriesId: Long, seasonId: Long, index: Int): String =
    "/watch/series_${seriesId}${if (slug.isNotBlank()) "_${slug}" else ""}/season_${index}${if (seasonId > 0) "_${seasonId}" else ""}"

class VideoSeasonsFragment() : BaseFragment<VideoSeasonsViewModel>() {

    companion object {
        val TAG: String = VideoSeasonsFragment::class.java.simpleName

        private const val BUNDLE_VIDEO_ID_KEY = "BUNDLE_VIDEO_ID_KEY"
        private const val BUNDLE_EPISODE_ID_KEY = "BUNDLE_EPISODE_ID_KEY"
        private const val BUNDLE_SELECTED_SEASON_INDEX_KEY = "BUNDLE_SELECTED_SEASON_INDEX_KEY"

        /**
         * The seasonId parameter is stored under the episode key and read back as episodeId;
         * selectedSeasonIndex is zero-based, as onCreateView adds one for the URL.
         */
        fun newInstance(selectedSeasonIndex: Int, videoId: Long, seasonId: Long): VideoSeasonsFragment {
            return VideoSeasonsFragment().apply {
                arguments = bundleOf(
                    BUNDLE_VIDEO_ID_KEY to videoId,
                    BUNDLE_SELECTED_SEASON_INDEX_KEY to selectedSeasonIndex,
                    BUNDLE_EPISODE_ID_KEY to seasonId
                )
            }
        }
    }

    @Inject
    lateinit var episodesAdapter: VideoEpisodeAdapter

    @Inject
    lateinit var recommendationAdapter: VideoRecommendationAdapter

    private lateinit var binding: FmtVideoSeasonsBinding

    /**
     * Missing arguments fall back to 0, so a fragment built without newInstance fetches video 0 at
     * index 0.
     */
    private val videoId by argument<Long>(BUNDLE_VIDEO_ID_KEY, 0L)

    private val selectedIndex by argument<Int>(BUNDLE_SELECTED_SEASON_INDEX_KEY, 0)

    private val episodeId by argument<Long>(BUNDLE_EPISODE_ID_KEY, 0L)

    /**
     * Kept so that a newer message, or view teardown, can dismiss the one on screen.
     */
    private var snackbar: Snackbar? = null
    private var seasonCheckPending: Boolean = false

    // Top inset of the system bars, or 0 when the insets are not available yet
    private val statusBarHeight: Int
        get() {
            val window = requireActivity().window
            val insets = ViewCompat.getRootWindowInsets(window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
            return insets?.top ?: 0
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isPhone = DeviceHelper.getDeviceType(requireContext()) == DeviceType.PHONE
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Turns the zero-based index into the season number in the path, so index 0 gives
        // season_1.
        val slug = selectedIndex + 1
        setAnalyticsContext(SimpleScreenContext(buildSeasonWatchUrl(slug = "", seriesId = videoId, seasonId = 0L, index = slug)))
        // Hands videoId, and the argument read as episodeId, to the view model before the fetch
        // starts.
        viewModel.selectedSeasonId = videoId
        viewModel.lastSeasonId = episodeId
        // A negative value means the view model holds no selection, so the argument's index is
        // fetched instead; otherwise its own index wins.
        val seasonIndex = viewModel.selectedSeasonIndex.value
        viewModel.fetchVideo(
            if (seasonIndex >= 0) seasonIndex else selectedIndex,
            videoId
        )
        binding = DataBindingUtil.inflate<FmtVideoSeasonsBinding>(
            inflater,
            R.layout.fmt_video_seasons,
            container,
            false
        ).apply {
            setLifecycleOwner(this@VideoSeasonsFragment)
            viewModel = this@VideoSeasonsFragment.viewModel
            // Must run before the adapter is attached, because RecyclerView rejects
            // setHasStableIds once the adapter has observers.
            episodesAdapter.setHasStableIds(true)
            // This included layout holds two RecyclerViews: its own seasonsList for episodes and
            // episodesList for recommendations.
            seasonsList.apply {
                seasonsList.adapter = episodesAdapter
                // Phones and portrait get one vertical column; only a non-phone in landscape gets
                // a two-column grid.
                seasonsList.layoutManager = if (isPhone || !isLandscape) {
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                } else {
                    GridLayoutManager(context, 2)
                }
                episodesList.adapter = recommendationAdapter
                episodesList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            loadingFrame.setPadding(0, statusBarHeight, 0, 0)
            scrollView.run {
                // Moves emptyFrame with the scroll offset so it stays at the visible top.
                // blurWrapper follows only while it is shorter than the content, e.g. an 800px
                // wrapper in 2000px content at scrollY 300 gets y 300.
                setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                    emptyFrame.y = v.scrollY.toFloat()
                    if (blurWrapper.height < v.getChildAt(0).measuredHeight) {
                        blurWrapper.y = v.scrollY.toFloat()
                    }
                })
            }
            val backgroundColor =
                ContextCompat.getColor(requireContext(), R.color.collection_background_color)
            val progressColor = intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.appAccent
                )
            )
            swipeRefresh.run {
                // Starts the refresh spinner below the status bar and keeps its default end
                // offset.
                setProgressViewOffset(false, statusBarHeight, progressViewEndOffset)
                setProgressBackgroundColorSchemeColor(backgroundColor)
                setColorSchemeColors(*progressColor)
            }
        }
        // Ties the composition to the view tree's lifecycle, so it is released with the fragment's
        // view.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent(ComposableSingletonsVideoSeasonsFragment.`lambda-1`)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val otherMargin = resources.getDimensionPixelSize(R.dimen.other_fav_button_margin_end)
        // Each emission rebuilds all season buttons; removeAllViews runs first so that repeated
        // emissions do not stack duplicates.
        viewModel.seasons.observe(viewLifecycleOwner, { entity ->
            binding.buttonGroup.run {
                removeAllViews()
                entity.seasons.forEach { season ->
                    val radioButton = SquaredRadioButtonView(requireContext())
                    radioButton.setText(season.seasonNumber.toString())
                    // Matched by season number; a season absent from seasonsEnabledTuple stays
                    // enabled.
                    radioButton.setIsEnabled(
                        entity.seasonsEnabledTuple
                            .firstOrNull { it.seasonNumber == season.seasonNumber }
                            ?.isEnabled ?: true
                    )
                    binding.buttonGroup.addView(radioButton)
                    (radioButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginEnd = otherMargin
                        radioButton.requestLayout()
                    }
                }
                // Checked only after every button is added, so any position, up to the last
                // season, has a button.
                val position = viewModel.selectedSeasonIndex.value
                setCheckedByPos(position)
                seasonCheckPending = false
                binding.titleView.run {
                    layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                    requestLayout()
                }
                binding.subtitleView.alpha = 1f
            }
        })
        viewModel.season.observe(viewLifecycleOwner, { video ->
            episodesAdapter.run {
                submitList(video.episodes)
            }
            recommendationAdapter.submitList(video.recommendations)
        })
        viewModel.descriptionExpanded.observe(viewLifecycleOwner, { expand ->
            if (expand == true) {
                binding.infoDesc.moreText?.expand {}
            } else {
                binding.infoDesc.moreText?.collapse {}
            }
        })
        viewModel.scrollToEvent.observe(viewLifecycleOwner, { resId ->
            snackbar?.dismiss()
            val message = requireContext().getString(resId)
            snackbar = Snackbar
                .make(binding.emptyFrame, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(requireContext().getText(R.string.scroll_to)) {
                    viewModel.fetchVideo(viewModel.selectedSeasonIndex.value, videoId)
                }
            // The cast holds only when Snackbar picks a CoordinatorLayout as emptyFrame's parent.
            val params = snackbar!!.view.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            snackbar!!.view.layoutParams = params
            snackbar!!.show()
        })
        viewModel.selectedIndex.observe(viewLifecycleOwner, { index ->
            if (index > -1) {
                val rView = binding.seasonsList.seasonsList
                rView.layoutManager?.findViewByPosition(index)?.let { cView ->
                    binding.scrollView.requestChildFocus(rView, cView)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Requests a refresh only while the internet-problem view is visible; postValue delivers
        // the value on the main thread later.
        viewModel.refreshRequested.postValue(binding.internetProblem.visibility == View.VISIBLE)
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        // Nulling the adapters unregisters the destroyed views from the injected adapters, which
        // outlive the view. It also lets the next onCreateView call setHasStableIds without an
        // exception.
        binding.seasonsList.run {
            seasonsList.adapter = null
            seasonsList.layoutManager = null
            episodesList.adapter = null
        }
        super.onDestroyView()
    }
}
