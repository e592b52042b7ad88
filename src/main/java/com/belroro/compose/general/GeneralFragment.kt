/*
 * Hosts a Compose screen whose state comes from GeneralViewModel.screenState and whose user events
 * go back through viewModel.accept. From onCreate, values from the inherited visibilityChanges
 * flow are copied into viewModel.isVisible. Each time the view is built, the screen context is set
 * on both the fragment and the view model. The same context and the visibility flow are then
 * provided as composition locals to the screen.
 */
package com.belroro.compose.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.general.composables.GeneralScreen
import com.belroro.compose.general.GeneralScreen as GeneralTabScreen
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalVisibilityChanges
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
@UnstableApi
class GeneralFragment : Hilt_GeneralFragment<GeneralViewModel>() {

    companion object {
        const val TAG = "GeneralFragment"
        /**
         * This comes from GeneralTabScreen, an alias for
         * com.belroro.compose.general.GeneralScreen. The alias avoids a clash with the composable
         * of the same name imported from the composables package.
         */
        val screenContext = GeneralTabScreen.screenContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is collected in the fragment's lifecycleScope, not the view's. Updates therefore
        // keep reaching the view model while no view exists, and they stop only when the fragment
        // is destroyed.
        visibilityChanges
            .onEach {
                viewModel.isVisible = it
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            setAnalyticsContext(screenContext)
            viewModel.analyticsContext = screenContext

            // The delegated state triggers recomposition of the block below each time screenState
            // emits.
            val state by viewModel.screenState.collectAsState()

            Theme(false) {
                CompositionLocalProvider(
                    LocalShowcaseScreenContext provides screenContext,
                    LocalVisibilityChanges provides visibilityChanges,
                ) {
                    GeneralScreen(
                        state,
                        viewModel::accept,
                        Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}
