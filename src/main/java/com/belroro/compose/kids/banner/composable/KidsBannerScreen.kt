package com.belroro.compose.kids.banner.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.kids.banner.KidsBannerScreenActions
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTracker
import kotlinx.coroutines.delay

@Composable
fun KidsBannerScreen(
    line: ShowcaseLineKidsBanner,
    modifier: Modifier?
) {
    val viewModel: KidsBannerViewModel = hiltViewModel()
    // The line is passed when it changes; the analytics context is passed on every recomposition.
    remember(viewModel, line) { viewModel.setData(line) }
    viewModel.updateScreenContext(LocalAnalyticsScreenContext.current)

    val state = viewModel.state.collectAsState()

    val firstSeen = remember { mutableStateOf(value = false) }
    // Restarted whenever the visibility flag changes
    LaunchedEffect(firstSeen.value) {
        if (!firstSeen.value) return@LaunchedEffect
        // Any change of the flag within these 3000 ms cancels the pending action and starts the
        // wait again.
        delay(3000)
        viewModel.onAction(KidsBannerScreenActions.OnBannerVisible)
    }
    // The flag turns true only when at least 99% of the banner is shown, so 98% still counts as not seen.
    VisibilityTracker(threshold = 1 - 0.01f, onVisibilityChanged = { isVisible -> firstSeen.value = isVisible }) {
        KidsBannerContent(
            modifier = modifier,
            onAction = viewModel::onAction,
            state = state
        )
    }
}
