/*
 * Lays out the watching screen as a surface holding a header and a horizontal pager, and turns
 * pager motion into screen actions. Two effects observe the pager state. One sends OnTabSelect
 * with the current page whenever scrolling stops. The other sends ChangingPage while the page sits
 * off its rest position, and pushes that off-rest flag into a shared flow that each tab's content
 * receives. Header tab clicks animate the pager in a remembered coroutine scope, so a click is
 * reported as OnTabSelect only after the animation settles.
 */
package com.belroro.compose.watching.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.belroro.compose.watching.WatchingScreenActions
import com.belroro.compose.watching.WatchingScreenState
import com.belroro.widget.compose.theme.SurfaceBackground

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun WatchingScreenContent(
    state: WatchingScreenState,
    pagerState: PagerState,
    action: (WatchingScreenActions) -> Unit,
    modifier: Modifier,
) {
    // Remembered so every recomposition hands tabs the same flow. With no replay or buffer, values
    // emitted while no tab content is collecting are lost, and emit waits for collectors that are
    // active.
    val scrollFlow = remember { MutableSharedFlow<Boolean>() }
    val scope = rememberCoroutineScope()

    // Report the selected tab once the pager comes to rest.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting value too, so an idle pager sends
        // OnTabSelect(currentPage) once on entry. After that it fires on each change to idle, not
        // on every frame.
        snapshotFlow { pagerState.isScrollInProgress }.collectLatest { isScrolling ->
            if (!isScrolling) action(WatchingScreenActions.OnTabSelect(pagerState.currentPage))
        }
    }

    // Keyed on Unit, so it starts once and is not restarted if a different pagerState is passed
    // later.
    LaunchedEffect(Unit) {
        // Emits only on changes. Dragging from 0 to 0.3 sends ChangingPage and true, and settling
        // back to 0 emits false without ChangingPage.
        snapshotFlow { pagerState.currentPageOffsetFraction }.collect { fraction ->
            if (fraction != 0f) action(WatchingScreenActions.ChangingPage)
            // Each emit suspends this collector until active tab collectors take the value, so a
            // slow tab delays the next ChangingPage.
            scrollFlow.emit(fraction != 0f)
        }
    }
    Surface(modifier = modifier, color = SurfaceBackground,
            content = {
                ShowcaseFeatureContentLambda(
                    pagerState = pagerState,
                    action = action,
                    scope = scope,
                    state = state,
                    scrollFlow = scrollFlow,
                    onTabClick = { page: Int -> scope.launch { pagerState.animateScrollToPage(page) } })
            })
}

/**
 * The header (title, tabs and menus) above the pager of the watching tabs. Tab contents report
 * their actions through one shared flow; menu picks go out as OnMenuAction.
 */
@Composable
private fun ShowcaseFeatureContentLambda(
    pagerState: PagerState,
    action: (WatchingScreenActions) -> Unit,
    scope: CoroutineScope,
    state: WatchingScreenState,
    scrollFlow: MutableSharedFlow<Boolean>,
    onTabClick: (Int) -> Unit,
) {
    val eventsFlow = remember { MutableSharedFlow<WatchingScreenActions>() }
    // Collects for as long as this composable stays composed and forwards each event unchanged to
    // action; remember keeps the key stable, so the collector is not restarted.
    LaunchedEffect(eventsFlow) {
        eventsFlow.collect { action(it) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // Reading currentPage here recomposes the header as the pager moves, so the highlighted
        // tab can change before OnTabSelect is sent.
        TopContent(
            modifier = Modifier.fillMaxWidth(),
            selectedTab = pagerState.currentPage,
            onTabSelect = onTabClick,
            state = state,
            action = { menuAction -> action(WatchingScreenActions.OnMenuAction(menuAction)) },
        )
        // weight(1f) gives the pager the height left under the header; getOrNull draws an empty
        // page for any index past the end of state.tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            state.tabs.getOrNull(page)?.tabItem?.Content(scrollFlow)
        }
    }
}
