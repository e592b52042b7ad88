/*
 * Shows a fullscreen trailer player. The trailer list, starting index and play position are read
 * from the fragment arguments and copied into the view model's fullscreen state when the view is
 * built. The screen then renders TrailersActivityFullScreen from that state and passes user
 * actions back to the view model. onCreate requests landscape through OrientationController, and
 * onDestroyView requests portrait again. When the view model emits a non-null result, it is sent
 * to the "GeneralFragment" result listener and the router closes the screen.
 */
package com.belroro.mvvm.main.trailers

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belroro.entity.TrailerEntity
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.OrientationController
import com.belroro.widget.compose.theme.AppTheme
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrailersActivityFragment : BaseFragment<TrailersActivityViewModel>() {

    /**
     * Missing arguments or a missing key give an empty list, and any value that is not a List
     * throws. Element types are not checked, so the unchecked cast accepts a list of any objects.
     */
    private val list: List<TrailerEntity> by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_TRAILERS_LIST") ?: listOf<TrailerEntity>()
        if (value !is List<*>) {
            throw ClassCastException("Property BUNDLE_TRAILERS_LIST has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<TrailerEntity>
    }

    /**
     * Defaults to 0L when absent. The stored value must be a Long, so an Int put under this key
     * throws.
     */
    private val position: Long by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_TRAILERS_POSITION") ?: 0L
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_TRAILERS_POSITION has different class type")
        }
        value
    }

    /**
     * Defaults to 0 when absent, and the stored value must be an Int.
     */
    private val index: Int by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_TRAILERS_INDEX") ?: 0
        if (value !is Int) {
            throw ClassCastException("Property BUNDLE_TRAILERS_INDEX has different class type")
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The display cutout mode exists only from API 28, and SHORT_EDGES lets the video draw
        // into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireActivity().window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        lifecycleScope.launch {
            // filterNotNull skips null values, so only real results reach the caller. Collection
            // runs on lifecycleScope and stops when that scope ends.
            viewModel.mutableFragmentResult.filterNotNull().stateIn(this).collect {
                // The general screen, the one that opens this screen, listens under its TAG.
                setFragmentResult(
                    "GeneralFragment",
                    bundleOf("BUNDLE_TRAILERS_FULLSCREEN_EXTRA_KEY" to it)
                )
                // The result is set before closing, so the caller has it once this screen is gone.
                viewModel.router.close()
            }
        }
        lifecycleScope.launch { OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // copy keeps the remaining state fields and replaces only the three values taken from the
        // arguments.
        viewModel.mutableFullscreenState.update {
            it.copy(
                trailers = list,
                currentIndex = index,
                currentPlayPosition = position
            )
        }

        AppTheme(false) {
            val mainViewState by viewModel.fullscreenState.collectAsStateWithLifecycle()
            TrailersActivityFullScreen(
                state = mainViewState,
                action = viewModel::accept,
                getPlayEntity = viewModel::getPlayEntity,
                snackbarHostState = viewModel.snackbarHostState,
            )
        }
        // Hides the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows the bars only
        // for a short time.
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onDestroyView() {
        // Launched before super.onDestroyView(), so the portrait request goes out as the player
        // view is torn down.
        lifecycleScope.launch { OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) }
        super.onDestroyView()
    }

    companion object {
        val TAG: String = TrailersActivityFragment::class.java.simpleName
    }
}
