/*
 * Shows a catalogue screen in a Fragment whose Compose content draws state from the view model
 * supplied by its base class. newInstance packs a page number, a sub-page number fixed at 0 and a
 * genre id into the arguments, and the delegated properties read the page number and genre id
 * back. On a first creation, onCreate writes the genre id into the view model's screen state and
 * then picks the page's data and screen context. The view then collects that state and sends user
 * actions back to the view model.
 */
package com.belroro.compose.catalogue

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belroro.compose.catalogue.composables.CatalogueScreenContent
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * @property pageNum The number indicators the current page
 * @property genreId The genre id on catalogue's Fragment argument
 */

@AndroidEntryPoint
class CatalogueFragment: Hilt_CatalogueFragment<CatalogueViewModel>() {

    companion object {

        @JvmField
        val TAG = CatalogueFragment::class.java.simpleName

        /**
         * The keys here must match the ones the delegates read: newInstance(2, 15) stores 2 and
         * 15, which come back as pageNum 2 and genreId 15.
         */
        fun newInstance(pageNum: Int, genreId: Int): CatalogueFragment {
            return CatalogueFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_PAGE_NUM_KEY" to pageNum,
                    "BUNDLE_SUB_PAGE_NUM_KEY" to 0,
                    "BUNDLE_GENRE_ID_KEY" to genreId,
                )
            }
        }

    }

    // Read from the fragment arguments, falling back to -1 when absent.
    private val pageNum: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_PAGE_NUM_KEY") ?: -1
        // A value stored under the key with another type throws instead of being converted; the -1
        // fallback is an Int, so it passes.
        if (value !is Int) {
            throw ClassCastException("Property BUNDLE_PAGE_NUM_KEY has different class type")
        }
        value
    }

    private val genreId: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_GENRE_ID_KEY") ?: -1
        if (value !is Int) {
            throw ClassCastException("Property BUNDLE_GENRE_ID_KEY has different class type")
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on restore, so the view model's existing screen state is not seeded again.
        if (savedInstanceState == null) {
            viewModel.mutableScreenState.update {
                it.copy(screenData = bundleOf("BUNDLE_GENRE_ID_KEY" to genreId))
            }
            viewModel.run {
                // With a page number of 0 or the -1 fallback, setData is skipped, but
                // screenContextAt still receives that value.
                if (pageNum > 0) setData(pageNum)
                updateScreenContext(screensResolver.screenContextAt(pageNum))
            }
        }
        // This runs on every creation, restores included, so the analytics context is always set.
        setAnalyticsContext(viewModel.screenContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return content {
            // Collection stops while the lifecycle is below STARTED and resumes when it returns.
            val state by viewModel.screenState.collectAsStateWithLifecycle()
            // The page count is read from the latest state, so the pager follows the tab list.
            val pagerState = rememberPagerState { state.tabs.size }
            Theme(false) {
                // UI events go to viewModel.accept, which closes the loop back to screenState.
                CatalogueScreenContent(
                    state = state,
                    pagerState = pagerState,
                    action = viewModel::accept,
                    modifier = Modifier
                )
            }
        }
    }

}
