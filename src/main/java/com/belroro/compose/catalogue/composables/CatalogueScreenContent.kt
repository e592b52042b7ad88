/*
 * Renders the catalogue screen: a header with a title and a tab row, above a horizontal pager that
 * shows one page per tab. Tab selection runs both ways between the two parts. A tap on a tab is
 * passed to the caller and also animates the pager to that page. When the pager stops scrolling,
 * the page it rests on is reported back as a tab selection. The header is laid out as a single
 * overlapping row on wide devices and as a vertical stack otherwise.
 */
package com.belroro.compose.catalogue.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.CompositionLocalProvider
import com.belroro.compose.catalogue.CatalogueTab
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.catalogue.CatalogueScreenActions
import com.belroro.compose.catalogue.CatalogueScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.background
import com.belroro.widget.compose.theme.divider
import com.belroro.widget.compose.theme.largeTitleStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.ScrollableTabs

import kotlin.text.Typography

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun CatalogueScreenContent(
    state: CatalogueScreenState,
    pagerState: PagerState,
    action: (CatalogueScreenActions) -> Unit,
    modifier: Modifier,
) {

    // The scope belongs to this composition and is cancelled when it leaves, so pager animations
    // started from click callbacks stop along with the screen.
    val coroutineScope = rememberCoroutineScope()

    // Reports the page the pager came to rest on once scrolling stops.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting value and then only real changes. The starting value is
        // false, so the current page is reported once on launch. collectLatest cancels any work
        // still running for an older emission.
        snapshotFlow { pagerState.isScrollInProgress }.collectLatest { isScrolling ->
            if (!isScrolling) {
                action(CatalogueScreenActions.OnTabSelect(pagerState.currentPage))
            }
        }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = background,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
        // Every action still reaches the caller, but OnTabSelect also scrolls the pager. A tap
        // therefore reaches action twice: once from the click, and again when the animation
        // settles and the effect above reports the resting page.
        CatalogueLayout(
            tabIndex = pagerState.currentPage,
            action = {
                action(it)
                if (it is CatalogueScreenActions.OnTabSelect) {
                    coroutineScope.launch {
                        // animateScrollToPage is a suspend call, so it needs the scope. Tapping
                        // tab 2 while on page 0 animates across page 1.
                        pagerState.animateScrollToPage(it.index)
                    }
                }
            },
            tabs = state.tabs,
            modifier = Modifier,
        )
        // Each page renders its tab's screen under that tab's analytics context.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) { page ->
            state.tabs.getOrNull(page)?.let { tab ->
                CompositionLocalProvider(LocalAnalyticsScreenContext provides tab.analyticsContext) {
                    tab.tabItem.render(state.screenData)
                }
            }
        }
        }
    }
}

@Composable
fun CatalogueTitle(modifier: Modifier) {
    Text(
        text = stringResource(R.string.catalogue),
        style = if (LocalDeviceConfig.current.isTablet) {
            // Tablets get the larger title style and other devices the regular one; both are built
            // from the same Typography argument.
            largeTitleStyle(Typography)
        } else {
            titleStyle(Typography)
        },
        textAlign = TextAlign.Center,
        modifier = modifier,
    )
}

@Composable
fun CatalogueTabs(
    tabIndex: Int,
    action: (CatalogueScreenActions) -> Unit,
    tabs: List<CatalogueTab>,
    modifier: Modifier = Modifier,
) {

    val density = LocalDensity.current

    // Measured width of every tab, used to size the selection indicator.
    val tabWidths = remember(tabs.size) {
        mutableStateListOf<Dp>().apply {
            repeat(tabs.size) {
                add(0.dp)
            }
        }
    }

    ScrollableTabs(
        selectedTabIndex = tabIndex,
        modifier = modifier,
        backgroundColor = background,
        contentColor = Color.Transparent,
        edgePadding = 0.dp,
        alignment = Alignment.Center,
        indicator = {
            TabRowDefaults.Indicator(Modifier.width(tabWidths.getOrElse(tabIndex) { 0.dp }))
        },
        divider = {},
        tabs = {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    modifier = Modifier
                        .onSizeChanged {
                            // Converts measured pixels to dp, so 240 px at density 2 gives 120 dp.
                            // Writing into the snapshot list recomposes the indicator with the new
                            // width.
                            tabWidths[index] = density.run { it.width.toDp() }
                        },
                    text = {
                        Text(
                            text = tab.tabItem.label(),
                            maxLines = 2,
                        )
                    },
                    selected = tabIndex == index,
                    onClick = {
                        action(CatalogueScreenActions.OnTabSelect(index))
                    }
                )
            }
        }
    )
}

@Composable
fun CatalogueLayout(
    tabIndex: Int,
    action: (CatalogueScreenActions) -> Unit,
    tabs: List<CatalogueTab>,
    modifier: Modifier,
) {
    // On wide devices the title, tabs and divider share one Box and overlap. The title sits at the
    // start, the tabs are centred and the divider is pinned to the bottom.
    if (LocalDeviceConfig.current.isWide) {
        Box(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            CatalogueTitle(
                Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.catalogue_screen_title_padding_horizontal))
                    .align(Alignment.CenterStart)
            )

            CatalogueTabs(
                tabIndex = tabIndex,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.6f),
                tabs = tabs,
                action = action,
            )

            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = dimensionResource(id = R.dimen.divider_line_thickness),
                color = divider,
            )
        }
    } else {
        // Narrow layout stacks the title, tabs and divider top to bottom, centred horizontally.
        Column(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title gets a fixed height from a dimension resource, rather than the padding
            // used in the wide layout.
            CatalogueTitle(Modifier.height(dimensionResource(id = R.dimen.catalogue_screen_title_height)))
            CatalogueTabs(
                tabIndex = tabIndex,
                tabs = tabs,
                action = action,
            )

            Divider(
                thickness = dimensionResource(id = R.dimen.divider_line_thickness),
                color = divider
            )
        }
    }
}
