/*
 * Renders a paged carousel of showcase banners backed by a view model that is scoped to the
 * activity and keyed by slug. ShowcaseFeature seeds the model's state once with the items, a large
 * page count and a start page, then hands the collected state to ShowcaseFeatureContent. The
 * content shows a skeleton until items exist; otherwise one PagerState drives the looping or
 * peeking pager, the indicator, and the focus and command handlers. Page changes go back to the
 * model as actions, and each page maps its pager index onto a real item by modulo.
 */
package com.belroro.compose.showcases.feature

import com.belroro.R

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi

import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import com.belroro.widget.compose.widget.video_asset.AssetEvents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@UnstableApi
@Composable
fun ShowcaseFeature(
        slug: String,
        style: ShowcaseFeatureStyle,
        items: List<ShowcaseFeatureBannerEntity>,
        modifier: Modifier = Modifier,
) {
    val activity = LocalActivity.current
    // Nothing is drawn without a ComponentActivity, because the view model needs the activity as
    // its store owner.
    if (activity !is ComponentActivity) return
    val analyticsScreenContext = LocalAnalyticsScreenContext.current
    // Keying by slug gives each carousel its own model, which outlives recomposition and keeps its
    // state for the life of the activity.
    val viewModel =
            hiltViewModel<ShowcaseFeatureViewModel>(
                    viewModelStoreOwner = activity,
                    key = slug,
            )

    // Reruns whenever the items list changes, but the state is seeded only while the model holds
    // no items, so a later list does not replace one already stored.
    LaunchedEffect(items) {
        viewModel.updateScreenContext(analyticsScreenContext)
        if (viewModel.mutableState.value.items.isEmpty()) {
            // Coercing to at least 1 keeps the modulo below and in the pages from dividing by zero
            // on an empty list.
            val realPagesCount = items.size.coerceAtLeast(1)
            // A large page count lets the pager loop; the start page sits mid-range on the first item.
            viewModel.mutableState.update {
                // Subtracting the remainder lands on a multiple of the item count, so the start
                // page maps to item 0; with 4 items, 16383 % 4 = 3 gives page 16380, and 16380 % 4
                // = 0.
                ShowcaseFeatureState(
                        items = items,
                        pagesCount = 32767,
                        realPagesCount = realPagesCount,
                        selectedPageIndex = 16383 - 16383 % realPagesCount,
                )
            }
        }
    }

    val state = viewModel.state.collectAsStateWithLifecycle().value

    ShowcaseFeatureContent(
            state = state,
            indicatorState = viewModel.indicatorState,
            style = style,
            onAction = viewModel::accept,
            commands = viewModel.commands,
            model = viewModel,
            modifier = modifier,
    )
}

@Composable
internal fun ShowcaseFeatureContent(
        state: ShowcaseFeatureState,
        indicatorState: StateFlow<ShowcaseFeatureIndicatorState>,
        style: ShowcaseFeatureStyle,
        onAction: (ShowcaseFeatureAction) -> Unit,
        commands: Flow<ShowcaseFeatureCommands>,
        model: ShowcaseFeatureViewModel,
        modifier: Modifier = Modifier,
) {
    // No PagerState is created until items exist, so the pager's initial page comes from the
    // seeded state rather than page 0.
    if (state.items.isEmpty()) {
        ShowcaseFeatureBannerSkeleton(modifier)
        return
    }

    val pagerState = rememberPagerState(initialPage = state.selectedPageIndex, pageCount = { state.pagesCount })
    val scope = rememberCoroutineScope()
    // Launched in the composition's scope, so an animation in progress is cancelled when this
    // content leaves composition.
    val scrollNext = { scope.launch { pagerState.scrollNextPage() } }

    LaunchedEffect(pagerState) {
        // collectLatest cancels the handling of a page if another page arrives first, so the reset
        // and the action are only completed for the page the pager settles on.
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page ->
                model.assetEventChannel.send(AssetEvents.Reset)
                onAction(ShowcaseFeatureAction.OnPageChanged(page))
            }
    }

    // Every command, whatever its value, advances the pager by one page.
    CollectAsEvents(commands) {
        scrollNext()
    }

        Box(
                modifier =
                        modifier.onFocusChanged {
                            // When focus enters the carousel, any half-finished scroll is stopped
                            // and the pager snaps back to a whole page.
                            if (it.hasFocus) {
                                scope.launch { pagerState.scrollToCurrentPage() }
                            }
                        }
        ) {
            // Providing null turns off overscroll effects for both pagers.
            CompositionLocalProvider(LocalOverscrollFactory provides null) {
                if (style.hasLoop()) {
                    LoopPager(
                            pagerState = pagerState,
                            state = state,
                            onAction = onAction,
                            model = model,
                    )
                } else {
                    StandardPager(
                            pagerState = pagerState,
                            state = state,
                            onAction = onAction,
                            model = model,
                    )
                }
            }

            if (style.hasIndicator()) {
                // The indicator state is collected only when the style shows an indicator.
                val indicatorCommand = indicatorState.collectAsState().value
                // The indicator gets the real item count but the raw pager page; the trailing
                // lambda folds a page back, so page 16381 with 4 items is index 1.
                Indicator(
                        pageCount = state.realPagesCount,
                        selectedIndex = pagerState.currentPage,
                        state = indicatorCommand,
                        modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.neon_screen_padding))
                                .align(Alignment.BottomCenter),
                ) { page -> page % state.realPagesCount }

                if (LocalDeviceConfig.current.isTablet) {
                    // On tablets an extra full-width box with a 16:1 ratio adds height under the
                    // pager.
                    Box(Modifier.fillMaxWidth().aspectRatio(16f))
                }
            }
        }
}

// Helper methods for pager scrolling
private suspend fun PagerState.scrollToCurrentPage() {
    // PreventUserInput cancels a user drag as well, then scrollToPage removes any partial offset
    // from the current page.
    stopScroll(MutatePriority.PreventUserInput)
    scrollToPage(currentPage)
}

private suspend fun PagerState.scrollNextPage() {
    // The target is taken before stopping, so a scroll in flight is measured from the page that is
    // current at that moment.
    val nextPage = currentPage + 1
    if (isScrollInProgress) {
        stopScroll(MutatePriority.PreventUserInput)
    }
    animateScrollToPage(nextPage)
}

/** The banner of one pager page: the video banner when the banner has a video, the picture otherwise. */
@UnstableApi
@Composable
private fun ShowcaseFeaturePage(
        pagerState: PagerState,
        page: Int,
        state: ShowcaseFeatureState,
        style: ShowcaseFeatureStyle,
        onAction: (ShowcaseFeatureAction) -> Unit,
        model: ShowcaseFeatureViewModel,
        modifier: Modifier,
) {
    // Any pager index maps onto the item list, e.g. page 16382 with 4 items is item 2.
    val index = page % state.realPagesCount
    val item = state.items.getOrNull(index) ?: return
    // A non-blank horizontal or vertical video asset is enough to choose the video banner.
    if (item.assets.hVideoAsset.isNotBlank() || item.assets.vVideoAsset.isNotBlank()) {
        VideoBanner(
                model = item,
                style = style,
                isPaused = pagerState.currentPage != page,
                onAction = onAction,
                pageIndex = index,
                videoAssetListener = model,
                modifier = modifier,
        )
    } else {
        ShowcaseFeatureBannerStandard(
                model = item,
                style = style,
                index = index,
                action = onAction,
                modifier = modifier,
                videoAssetListener = model,
        )
    }
}

/** Full-width pages over the large page count, so the banners go round endlessly. */
@UnstableApi
@Composable
private fun LoopPager(
        pagerState: PagerState,
        state: ShowcaseFeatureState,
        onAction: (ShowcaseFeatureAction) -> Unit,
        model: ShowcaseFeatureViewModel,
) {
    // Pages are 16:9 on tablets and 3:4 on other devices.
    val isTablet = LocalDeviceConfig.current.isTablet
    HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
    ) { page ->
        ShowcaseFeaturePage(
                pagerState = pagerState,
                page = page,
                state = state,
                style = ShowcaseFeatureStyle.GENERAL,
                onAction = onAction,
                model = model,
                modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(if (isTablet) 16f / 9f else 3f / 4f),
        )
    }
}

/** Pages of 80% width with the neighbours peeking at the sides. */
@UnstableApi
@Composable
private fun StandardPager(
        pagerState: PagerState,
        state: ShowcaseFeatureState,
        onAction: (ShowcaseFeatureAction) -> Unit,
        model: ShowcaseFeatureViewModel,
) {
    // The same padding insets the first and last pages and separates neighbouring pages.
    val padding = dimensionResource(R.dimen.neon_screen_padding)
    HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = padding),
            pageSize = ShowcaseFeatureStylePageSize(),
            pageSpacing = padding,
    ) { page ->
        ShowcaseFeaturePage(
                pagerState = pagerState,
                page = page,
                state = state,
                style = ShowcaseFeatureStyle.LIVE_BROADCAST,
                onAction = onAction,
                model = model,
                modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
        )
    }
}
