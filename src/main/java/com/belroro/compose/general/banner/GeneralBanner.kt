/*
 * Shows banner entities in a horizontal pager that loops in both directions, with an auto-advance
 * indicator, or a skeleton when there is nothing to show. A large virtual page range maps onto the
 * real items by remainder, so swiping and auto-advance can continue either way. A
 * GeneralBannerIndicatorViewModel emits ScrollNext events, and these drive the shared scrollNext
 * coroutine. Video banners also trigger scrollNext when playback ends or nears the show duration
 * they report. A snapshot flow over the pager keeps the model's paused flag and progress in step
 * with user scrolling.
 */
package com.belroro.compose.general.banner

import android.content.Context
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belroro.AppDelegate
import com.belroro.R
import com.belroro.entity.GeneralBannerEntity
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.repositories.models.BannerType
import com.belroro.repositories.models.GeneralLines
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun GeneralBanner(
    items: List<GeneralBannerEntity>,
    action: (GeneralBannerAction) -> Unit,
    modifier: Modifier,
) {
    // Only used at the bottom, to add a spacer under the indicator on tablets.
    val isTablet: Boolean = LocalDeviceConfig.current.isTablet
    // An empty list or the shared EMPTY_LIST placeholder goes to the skeleton, so initCount is at
    // least 1 wherever it is used as a divisor below.
    if (items.isNotEmpty() && items != GeneralLines.GeneralBannerLine.EMPTY_LIST) {
        val initCount: Int = items.size
        // Start in the middle of a large virtual page range, aligned to the first item, so the banner loops both ways.
        var selectedPageIndex: MutableIntState = rememberSaveable {
            // Short.MAX_VALUE / 2 is 16383. With 4 items the remainder is 3, so the pager starts
            // at 16380, which maps to item 0. With 3 items the remainder is 0, so it starts at
            // 16383. The saveable state brings the last auto-advanced page back after recreation.
            mutableIntStateOf(Short.MAX_VALUE / 2 - Short.MAX_VALUE / 2 % initCount)
        }
        // The page count is fixed at 32767 whatever the item count, so the real items repeat
        // across the whole range.
        val pagerState = rememberPagerState(
            initialPage = selectedPageIndex.intValue,
            pageCount = { Short.MAX_VALUE.toInt() },
        )
        val scope: CoroutineScope = rememberCoroutineScope()
        // The target page is read when the coroutine runs and stored in the saveable index. Any
        // running scroll, including a user drag, is stopped first, so the animation starts from a
        // settled position rather than competing with it.
        var scrollNext: () -> Job = {
            scope.launch {
                val currentPage: Int = pagerState.currentPage + 1
                selectedPageIndex.intValue = currentPage
                if (pagerState.isScrollInProgress) {
                    pagerState.stopScroll(scrollPriority = MutatePriority.PreventUserInput)
                }
                pagerState.animateScrollToPage(currentPage)
            }
        }

        // The indicator's view model follows the host's lifecycle, so its timer pauses with it.
        val model: GeneralBannerIndicatorViewModel = viewModel { GeneralBannerIndicatorViewModel() }
        // Registering the model as an observer lets it receive the host's lifecycle callbacks.
        LocalLifecycleOwner.current.lifecycle.addObserver(observer = model)
        // Every ScrollNext reaches scrollNext here, whether the model produced it itself or the
        // video progress callback below sent it.
        CollectAsEvents(model.events) { event: GeneralIndicatorEvent ->
            when (event) {
                is GeneralIndicatorEvent.ScrollNext -> {
                    scrollNext()
                }
            }
        }
        // Keyed on pagerState, so the collector restarts only if a new pager state is created.
        LaunchedEffect(key1 = pagerState) {
            snapshotFlow {
                // The condition changes when a scroll starts or ends. On each change the model is
                // paused while scrolling, and its progress is reset so the indicator restarts from
                // zero after a swipe.
                pagerState.currentPage == pagerState.settledPage && !pagerState.isScrollInProgress
            }.collectLatest { isPassive ->
                val paused: Boolean = pagerState.isScrollInProgress
                model.paused.set(paused)
                if (paused) {
                    model.resetProgress()
                }
            }
        }

        // When focus leaves the banner, any scroll is stopped and the pager snaps to currentPage,
        // so it is not left resting between two pages.
        val modifier1: Modifier = Modifier.onFocusChanged { state: FocusState ->
            if (!state.hasFocus) {
                scope.launch {
                    pagerState.stopScroll(MutatePriority.PreventUserInput)
                    pagerState.scrollToPage(pagerState.currentPage)
                }
            }
        }
        Box(
            modifier = modifier.then(modifier1),
            contentAlignment = Alignment.TopStart,
        ) {
            // Providing a null overscroll factory turns off edge overscroll effects for the pager.
            CompositionLocalProvider(LocalOverscrollFactory provides null) {
                // Pages are keyed by their virtual index, and their content maps that index onto a
                // real item by remainder. For example, page 16385 with 4 items shows item 1.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    key = { index: Int -> index },
                    pageContent = { pageIndex: Int ->
                        var index = pageIndex % initCount
                        var item: GeneralBannerEntity? = items.getOrNull(index = index)
                        if (item != null) {
                            Box(
                                Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // Only BannerType.STANDART uses the still banner. Every other type
                                // is shown as a video.
                                if (item.bannerType == BannerType.STANDART) {
                                    // A still banner reports its show duration with skipLoop
                                    // false.
                                    GeneralBannerStandard(
                                        model = item,
                                        position = index,
                                        action = action,
                                        modifier = Modifier.fillMaxWidth(),
                                        bannerShowDuration = { delay: Long ->
                                            model.setBannerDelay(
                                                newDelay = delay,
                                                skipLoop = false,
                                            )
                                        },
                                    )
                                } else {
                                    // A video banner reports its duration with skipLoop true and
                                    // advances on its own end through onVideoEnd.
                                    GeneralBannerVideo(
                                        pagerState = pagerState,
                                        model = item,
                                        action = action,
                                        index = index,
                                        modifier = Modifier.fillMaxWidth(),
                                        onVideoEnd = { scrollNext() },
                                        bannerShowDuration = { delay: Long ->
                                            model.setBannerDelay(
                                                newDelay = delay,
                                                skipLoop = true,
                                            )
                                        },
                                        bannerShowProgress = { contentPosition: Long ->
                                            if (!model.paused.get()) {
                                                // Progress is forwarded only while the model is not
                                                // paused, so playback during a drag does not move
                                                // the indicator.
                                                model.setProgress(contentPosition)
                                                // Advances 300 before the reported delay ends. With
                                                // a delay of 5000, positions from 4700 upward send
                                                // ScrollNext. trySend does not suspend, so it can be
                                                // called from this plain callback.
                                                if (contentPosition >= model.delay.get() - 300)
                                                    model.eventChannel.trySend(
                                                        GeneralIndicatorEvent.ScrollNext
                                                    )
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    },
                )
            }
            Column(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The indicator receives the virtual page together with the same remainder mapping
                // the pages use, so its segment matches the visible item.
                GeneralBannerIndicator(
                    count = initCount,
                    index = pagerState.currentPage,
                    viewModel = model,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.fourx_padding),
                    ),
                    indexMapper = { pageIndex: Int -> pageIndex % initCount },
                )
                // The width is resolved first and the height is width / 16, so an 800-wide banner
                // gets a 50-high spacer below the indicator.
                if (isTablet) Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(
                            ratio = 16f,
                            matchHeightConstraintsFirst = false,
                        )
                )
            }
        }
    } else {
        // The skeleton takes the caller's modifier, so it fills the same slot the banner would
        // have filled.
        GeneralBannerSkeleton(modifier = modifier)
    }
}

@Composable
@Preview(showBackground = true)
private fun GeneralBannerPreview() {
    // The preview passes a one-item list holding GeneralBannerEntity.EMPTY. If that list passes
    // the check above, initCount is 1 and every page shows that item.
    GeneralBanner(
        items = listOf(GeneralBannerEntity.EMPTY),
        action = {},
        modifier = Modifier.fillMaxWidth(),
    )
}
