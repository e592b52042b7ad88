package com.belroro.compose.watching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.belroro.compose.watching.composable.WatchingScreenContent
import com.belroro.extensions.argument
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class WatchingFragment : SimpleFragment<WatchingViewModel>() {

    companion object {
        val TAG = WatchingFragment::class.java.simpleName
    }

    // Falls back to -1 when no page was passed in the arguments
    private val pageNum by argument<Int>("BUNDLE_PAGE_NUM_KEY", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen name the view model emits replaces the analytics context until the fragment
        // is destroyed.
        viewModel.screenName.onEach {
            setAnalyticsContext(SimpleScreenContext(it))
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        val vm = viewModel
        val pageNum = this@WatchingFragment.pageNum
        // Runs inside the composable content, so the page number, -1 when absent, is written into
        // state again on each recomposition.
        vm.mutableState.update { it.copy(pageNum = pageNum) }
        // The screen name comes from the same page number, keeping analytics in step with the page
        // shown.
        vm.mutableScreenName.update { vm.screenResolver.screenName(pageNum) }
        val state by vm.state.collectAsState()

        Theme(false) {
            WatchingScreenContent(
                state = state,
                action = vm::accept,
                modifier = Modifier,
            )
        }
    }
}
