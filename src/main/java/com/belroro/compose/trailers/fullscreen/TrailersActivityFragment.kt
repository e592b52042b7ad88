/*
 * Shows a list of trailers fullscreen in landscape with the system bars hidden. The trailer list,
 * start index and play position come from the fragment arguments and are written into the view
 * model's state, which the Compose screen then collects and renders. User actions go back through
 * the view model's onAction. Landscape is requested in onCreate and portrait in onDestroyView,
 * each through OrientationController inside lifecycleScope.
 */
package com.belroro.compose.trailers.fullscreen

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.trailers.fullscreen.composables.TrailersActivityFullScreen
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.remember
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.OrientationController
import com.belroro.utils.events.TrailersFullscreenResultProducer
import com.belroro.widget.compose.theme.BetterMoviesTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@UnstableApi
@AndroidEntryPoint
internal class TrailersActivityFragment :
    Hilt_TrailersActivityFragment<TrailersActivityViewModel>() {

    @Inject
    lateinit var producer: TrailersFullscreenResultProducer

    /**
     * Reads the trailer list, or an empty list if the argument is absent; only the container type
     * is checked, so the elements are cast without a check.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private val list: List<ShowcaseTrailerEntity> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_TRAILERS_LIST") ?: emptyList<ShowcaseTrailerEntity>()
        if (value !is List<*>) {
            throw ClassCastException("Property BUNDLE_TRAILERS_LIST has different class type")
        }
        value as List<ShowcaseTrailerEntity>
    }

    /**
     * The position must be stored as a Long: an Int such as 5000 under this key fails the check
     * and throws ClassCastException, while a missing key gives 0.
     */
    @Suppress("DEPRECATION")
    private val position: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_TRAILERS_POSITION") ?: 0L
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_TRAILERS_POSITION has different class type")
        }
        value
    }

    /**
     * The start index must be stored as an Int; a missing key gives index 0.
     */
    @Suppress("DEPRECATION")
    private val index: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_TRAILERS_INDEX") ?: 0
        if (value !is Int) {
            throw ClassCastException("Property BUNDLE_TRAILERS_INDEX has different class type")
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 28 on, content may extend into the short-edge display cutout so the video can
        // fill the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireActivity().window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Asks for sensor landscape as soon as the fragment is created, before its view exists.
        lifecycleScope.launch {
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            // Runs in the composable body, so the state is reseeded from the arguments whenever
            // this outer content recomposes; autoplay always starts off.
            viewModel.setState {
                it.copy(
                    trailers = list,
                    currentIndex = index,
                    currentPlayPosition = position,
                    isAutoPlay = false
                )
            }
            BetterMoviesTheme(
                darkTheme = false,
            ) {
                // Collection follows the view lifecycle, so state updates stop while the fragment
                // is below STARTED.
                val screenState by viewModel.state.collectAsStateWithLifecycle()
                TrailersActivityFullScreen(
                    state = screenState,
                    action = viewModel::onAction,
                    getPlayEntity = viewModel::getPlayEntity,
                    snackbarHostState = remember { SnackbarHostState() }
                )
            }

            // Immersive fullscreen: hide status and navigation bars
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

    /**
     * Returns the screen to sensor portrait when the view goes away; the request is launched
     * before super is called.
     */
    override fun onDestroyView() {
        lifecycleScope.launch {
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Simple class name, usable as a tag for this fragment.
         */
        val TAG: String = TrailersActivityFragment::class.java.simpleName
    }
}
