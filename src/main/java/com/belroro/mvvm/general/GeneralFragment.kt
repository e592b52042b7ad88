/*
 * Shows the main screen's lines in a RecyclerView fed by the view model's lines LiveData, and
 * fades a header image in as the list scrolls. Each scroll offset goes into viewModel.position,
 * whose observer calls updateTitleAlpha, and onResume replays that fade from 0 with a short
 * animation. When the list settles, or after the first layout that has real line ids, the
 * visibility of each attached row is sent to updateTrailerSelection, while the fragment's
 * visibility drives the trailers isPlaying flag. The scroll listener and the fragment result
 * listener keyed by TAG are attached in onResume, and the scroll listener is removed in onDestroy.
 */
package com.belroro.mvvm.general

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.FmtGeneralBinding
import com.belroro.extensions.getStatusBarHeight
import com.belroro.extensions.hideKeyboard
import com.belroro.extensions.setupProgress
import com.belroro.lists.general.lines.GeneralVideoAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.main.trailers.TrailersFragmentResult
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@UnstableApi
class GeneralFragment : BaseFragment<GeneralViewModel>() {

    //============================================== dependency injection =======================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================

    @Inject
    lateinit var linesAdapter: GeneralVideoAdapter

    @Inject
    lateinit var permissionHelper: PermissionsHelper

    // views

    private lateinit var binding: FmtGeneralBinding
    /**
     * Kept so that a new banner event, the end of the view or the end of the fragment can dismiss
     * the snackbar currently on screen.
     */
    private var snackbar: Snackbar? = null

    // properties

    private var visibilityChecked = false

    /**
     * Because the lazy caches its first result, a first read while context is null stores 0 for
     * good, and updateTitleAlpha then always uses an alpha of 1.
     */
    private val maxScrollHeader by lazy { context?.resources?.getDimensionPixelSize(R.dimen.height_main_screen_top_header) ?: 0 }
    private val maxTopHeader by lazy { context?.resources?.getDimensionPixelSize(R.dimen.height_main_screen_top_image) ?: 0 }
    private val generalBannerBottomMargin by lazy { resources.getDimensionPixelSize(R.dimen.height_general_banner_bottom_margin) }
    private val statusBarHeight by lazy { getStatusBarHeight() }
    private val visibleRect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Mirrors the fragment's visibility into the trailers isPlaying flag for as long as the
            // fragment's lifecycle scope is active.
            visibilityChanges.stateIn(this).collect { isVisible ->
                viewModel.trailersState.update {
                    it.copy(isPlaying = isVisible)
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setAnalyticsContext(SimpleScreenContext("/"))
        binding = DataBindingUtil.inflate<FmtGeneralBinding>(inflater, R.layout.fmt_general, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // recycler view adapter
        linesAdapter.setHasStableIds(true)
        // setHasStableIds must run before the adapter is attached, because RecyclerView.Adapter
        // throws once it has registered observers.
        binding.recyclerView.adapter = linesAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // visibleRect is later reused as the output buffer for getLocalVisibleRect, which
        // overwrites it on every call.
        binding.recyclerView.getHitRect(visibleRect)
        binding.recyclerView.addItemDecoration(LineOffsetDecoration(requireContext(), generalBannerBottomMargin))

        binding.swipeRefreshLayout.setupProgress(
            contentColors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.main_screen_progress_color)),
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.main_screen_progress_background_color),
            offsetTop = statusBarHeight
        )

        // These are registered on the fragment lifecycle, not the view's; when the view is
        // recreated, LifecycleRegistry ignores a second add of an observer it already holds.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(permissionHelper)

        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, so clearing it here unregisters the
        // destroyed RecyclerView from it.
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        // The listener is added on every resume, and this is the last place it is removed.
        binding.recyclerView.removeOnScrollListener(scrollChangedListener)
        clearFragmentResultListener(TAG)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On each resume, tells the view model whether the internet problem view is showing;
        // postValue delivers the value on a later main-thread pass.
        viewModel.refreshRequest.postValue(binding.internetProblemView.visibility == View.VISIBLE)
        // Removing before adding keeps exactly one registration of the listener across repeated
        // resumes.
        binding.recyclerView.removeOnScrollListener(scrollChangedListener)
        binding.recyclerView.addOnScrollListener(scrollChangedListener)

        // TAG is the request key, so only results sent under this fragment's simple class name
        // arrive here.
        setFragmentResultListener(TAG) { _, bundle ->
            val fullScreenResult = BundleCompat.getParcelable(bundle, "BUNDLE_TRAILERS_FULLSCREEN_EXTRA_KEY", TrailersFragmentResult::class.java)
            fullScreenResult?.let { result ->
                viewModel.setFullScreenResult(result)
            }

        }
        // Animates from 0 up to the stored scroll offset over 100 ms, so the header fades back to
        // the alpha for that offset instead of jumping to it.
        ValueAnimator.ofInt(0, viewModel.position.value!!).apply {
            addUpdateListener { (it.animatedValue as Int).let { value -> updateTitleAlpha(value, binding.imageView) } }
            duration = 100
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // hide the keyboard and clear focus
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // While loading is true, the keyboard is hidden and the focused view loses focus.
                view.hideKeyboard()
                requireActivity().window.currentFocus?.clearFocus()
            }
        }

        // observing lines
        viewModel.lines.observe(viewLifecycleOwner) { generalLines ->
            // The rows are the lines with their banners put in, as GeneralLinesMapper lays them out.
            val items = GeneralLinesMapper(viewModel)(generalLines).filterIsInstance<GeneralVideoListItem>()
            linesAdapter.submitList(items)
            // visibilityChecked is not reset in onDestroyView, so this first-layout check runs at
            // most once per fragment instance. If every Line id is 0, for example [0, 0], no
            // listener is added and the check is retried on the next emission.
            if (!visibilityChecked) {
                items.mapNotNull { (it as? GeneralLines.Line)?.id }
                    .takeIf(List<Long>::isNotEmpty)
                    ?.takeIf { list -> list.any { id -> id != 0L } }
                    ?.let {
                        val recyclerView = binding.recyclerView
                        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // The listener removes itself at once, so only the first layout
                                // after submitList reports visibility.
                                view?.removeOnLayoutChangeListener(this)

                                val localVisibility = linkedMapOf<Long, Boolean>()
                                recyclerView.children.forEach {
                                    val adapterPosition = recyclerView.getChildAdapterPosition(it)
                                    if (adapterPosition >= 0) {
                                        // Keys are the ids of the rows in the adapter's current
                                        // list, and each value tells whether any part of that
                                        // child is visible. The linked map keeps the children's
                                        // on-screen order.
                                        localVisibility.put(linesAdapter.differ.currentList[adapterPosition].id, it.getLocalVisibleRect(visibleRect))
                                    }
                                }
                                viewModel.updateTrailerSelection(localVisibility)

                            }
                        })
                        visibilityChecked = true
                    }
            }
        }

        // internet banner handlers
        viewModel.bannerEvent.observe(viewLifecycleOwner) {
            snackbar?.dismiss()
            // Any earlier snackbar is dismissed first, so at most one indefinite banner is shown,
            // and its refresh action calls viewModel.refresh.
            snackbar = Snackbar.make(binding.frameLayout, getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE)
                .setAction(requireContext().getText(R.string.refresh)) { viewModel.refresh() }.apply {
                    val params = this.view.layoutParams as CoordinatorLayout.LayoutParams
                    // With the anchor removed and the gravity set to top, the banner shows at the
                    // top of the frame instead of the bottom.
                    params.anchorId = View.NO_ID
                    params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    params.anchorGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    this.view.layoutParams = params
                    show()
                }
        }

        // Observing header image visibility
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            viewModel.position.setValue(binding.recyclerView.computeVerticalScrollOffset())
        }

        // Turns every offset stored by the scroll-change listener, and every step of the onResume
        // animation, into an alpha and padding for the header image.
        viewModel.position.observe(viewLifecycleOwner) { updateTitleAlpha(it, binding.imageView) }
    }

    /**
     * Updates the alpha transparency and the position of the title image view based on the scrolling of the recycler view.
     * This function calculates the alpha value based on the ratio of the current position against the maximum scroll height,
     * capping the value at 1. It also adjusts the padding of the image view based on the maximum top header height
     * and the status bar height, and requests a layout pass to make these changes take effect.
     * Parameters:
     *  - position: Specifies the current scrolling position of the recycler view.
     */
    private fun updateTitleAlpha(position: Int, view: AppCompatImageView) {
        // For example, with maxScrollHeader 200 and position 50 the alpha is 0.25, and any
        // position from 200 up gives 1.
        val alpha = if (maxScrollHeader > 0) min(1f, position.toFloat() / maxScrollHeader) else 1f
        // Continuing the example, maxTopHeader 100 and a status bar of 24 give a top padding of 25
        // + 24 = 49; at alpha 1 the padding is 124.
        val topGap = (maxTopHeader * alpha).toInt() + statusBarHeight
        view.setAlpha(alpha)
        view.setPadding(0, topGap, 0, 0)
        view.requestLayout()
    }

    /**
     * A listener to handle the change in the scroll state of the recycler view.
     * When the scroll state changes, it determines which items are currently visible and updates their selected state.
     */
    private val scrollChangedListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Trailer selection is recomputed only once scrolling stops, not while dragging or
            // settling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                run {
                    val localVisibility = linkedMapOf<Long, Boolean>()
                    binding.recyclerView.children.forEach {
                        val adapterPosition = binding.recyclerView.getChildAdapterPosition(it)
                        // a child without an adapter position cancels the selection update
                        if (adapterPosition < 0) return@run
                        localVisibility.put(linesAdapter.differ.currentList[adapterPosition].id, it.getLocalVisibleRect(visibleRect))
                    }
                    viewModel.updateTrailerSelection(localVisibility)
                }
            }

            // This check runs on every scroll state change; the first child whose kids banner is
            // fully on screen reports true and returns, and otherwise false is reported.
            binding.recyclerView.children.forEach { item ->
                val banner = item.findViewById<View>(R.id.kidsBackground)
                val rect = Rect()
                if (banner != null && banner.getGlobalVisibleRect(rect)) {
                    // fractionVisible holds the visible area in pixels, not a fraction. A 300 by
                    // 100 banner with 60 rows visible gives 18000 against a total of 30000, so it
                    // counts as not visible.
                    val fractionVisible = rect.width() * rect.height()
                    val total = banner.width * banner.height
                    // The total > 0 check stops a banner of zero size from counting as fully
                    // visible.
                    if (total > 0 && fractionVisible == total) {
                        viewModel.onKidsBannerVisibilityStateChanged(true)
                        return
                    }
                }
            }
            viewModel.onKidsBannerVisibilityStateChanged(false)
        }
    }

    companion object {
        /**
         * Used both as the fragment result request key and when that listener is cleared.
         */
        private val TAG: String = GeneralFragment::class.java.simpleName
    }

    /**
     * A custom [RecyclerView.ItemDecoration] that adds a top offset to the item at position 1.
     * In landscape orientation the offset is reduced by a sixteenth of the screen width.
     * @property context The context used to read the orientation and the screen width.
     * @property offset The size of the offset applied to that item.
     */
    class LineOffsetDecoration(
        private val context: Context,
        private val offset: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Adapter position of the only row that gets an offset.
         */
        private val headerPosition = 1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call resets outRect to zero, so any row that is not at headerPosition,
            // including one with no adapter position, gets no offset.
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val orientation = context.resources.configuration.orientation
            outRect.top = when (position) {
                headerPosition -> when (orientation) {
                    // The result is offset minus a sixteenth of the width. For example, a
                    // 1920-pixel-wide screen with an offset of 40 gives 40 - 120 = -80, which
                    // pulls that row up by 80 pixels; in portrait the row is pushed down by 40.
                    Configuration.ORIENTATION_LANDSCAPE -> (context.resources.displayMetrics.widthPixels / 16).minus(offset).times(-1)
                    else                                -> offset
                }
                else           -> 0
            }
        }
    }
}
