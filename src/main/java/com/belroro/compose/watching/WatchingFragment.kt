/*
 * Hosts the watching screen in Compose. It collects the view model's state, builds a pager whose
 * page count follows state.tabs, and renders WatchingScreenContent, passing user actions back to
 * the view model. A page number from the arguments sets the pager's first page and, when it is
 * positive, is also reported as a tab selection.
 */
package com.belroro.compose.watching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import com.belroro.compose.watching.composable.WatchingScreenContent
import com.belroro.extensions.argument
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatchingFragment : Hilt_WatchingFragment<WatchingViewModel>() {

    companion object {
        val TAG = WatchingFragment::class.java.simpleName
    }

    // Falls back to -1 when no page was passed in the arguments
    private val pageNum by argument<Int>("BUNDLE_PAGE_NUM_KEY", -1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        val vm = viewModel
        val pageNum = this@WatchingFragment.pageNum
        val state by vm.state.collectAsState()
        // -1, when no page was passed, opens the first page.
        val pagerState = rememberPagerState(initialPage = pageNum.coerceAtLeast(0)) { state.tabs.size }
        // This runs on entering composition, and page 0 and the -1 default send no tab selection.
        LaunchedEffect(pageNum) {
            if (pageNum > 0) {
                vm.onAction(WatchingScreenActions.OnTabSelect(pageNum))
            }
        }

        Theme(false) {
            WatchingScreenContent(
                state = state,
                pagerState = pagerState,
                action = vm::onAction,
                modifier = Modifier,
            )
        }
    }
}
