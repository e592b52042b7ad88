/*
 * Shows the geo error screen, driven by GeoErrorViewModel. GeoError writes the caller's display
 * flags into the view model's mutable state, collects its state flow and passes the result to
 * GeoErrorContent. GeoErrorContent lays out ErrorTextWithImage and sends taps back as
 * GeoErrorActions through the view model's onAction. Analytics gets one show event, the first time
 * VisibilityTrackerWithThreshold reports the screen as visible. Whenever the state has isVisible
 * set to false, onDismiss is called instead of drawing content.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.R
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.headlineStyle
import com.belroro.widget.compose.widget.buttons.LoaderButton
import kotlin.text.Typography
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.flow.update

/**
 * showLogo and showFullscreen reach the layout only through the view model state, never directly.
 */
@Composable
fun GeoError(
    onDismiss: () -> Unit,
    modifier: Modifier,
    showLogo: Boolean = true,
    showFullscreen: Boolean = false,
) {

    // This is read during composition because the visibility callback below is a plain lambda and
    // cannot read a CompositionLocal itself.
    val screenContext = LocalAnalyticsScreenContext.current
    // Показ экрана отправляется в аналитику один раз
    val isShowTracked = rememberSaveable { mutableStateOf(false) }
    var vm: GeoErrorViewModel = hiltViewModel()

    // The effect is keyed on Unit, so it runs once when GeoError enters composition. The copy
    // keeps isRefreshing and resets isVisible to true.
    LaunchedEffect(Unit) {
        vm.mutableState.update {
            it.copy(
                showLogo = showLogo,
                showFullscreen = showFullscreen,
                isVisible = true,
            )
        }
    }

    // Each new state emission recomposes the content below.
    val state by vm.state.collectAsState()

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { isVisible ->
            if (isVisible && !isShowTracked.value) {
                // The flag is set before trackShow, so repeated visibility reports cannot send a
                // second event. Because it is saveable, it also survives configuration changes.
                isShowTracked.value = true
                vm.trackShow(screenContext)
            }
        }) {
        if (state.isVisible) {
            GeoErrorContent(state, vm::onAction, onDismiss, modifier)
        } else {
            // onDismiss is called from composition each time this branch is composed while
            // isVisible stays false.
            onDismiss()
        }
    }
}

/**
 * A stateless layout that renders the given state and reports taps only through onAction and
 * onDismiss.
 */
@Composable
fun GeoErrorContent(
    state: GeoErrorState,
    onAction: (GeoErrorActions) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {

    // The flag is checked again here, so this composable also dismisses on its own when it is
    // given a hidden state directly.
    if (state.isVisible){
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The ColumnScope this gives its content is what lets ErrorTextWithImage apply weight
            // to the illustration.
            AdaptiveColumn(
                fraction = 0.6f,
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Refresh and description taps become the matching GeoErrorActions objects.
                ErrorTextWithImage(
                    showLogo = state.showLogo,
                    showFullscreen = state.showFullscreen,
                    isRefreshing = state.isRefreshing,
                    onRefreshClick = {
                        onAction(GeoErrorActions.OnRefresh)
                    },
                    onDescriptionClick = {
                        onAction(GeoErrorActions.OnDescriptionClick)
                    }
                )
            }
        }
    }else{
        onDismiss()
    }
}

/**
 * The geo error message: the illustration (when [showLogo]), title, explanation (tapping it asks
 * for details) and the refresh button, which shows a spinner while [isRefreshing].
 * [showFullscreen] lets the illustration take the height the texts leave.
 */
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.ErrorTextWithImage(
    showLogo: Boolean,
    showFullscreen: Boolean,
    isRefreshing: Boolean,
    onRefreshClick: () -> Unit,
    onDescriptionClick: () -> Unit,
) {
    if (showLogo) {
        val imageModifier = Modifier.fillMaxWidth()
        // Without showFullscreen the image keeps its own height, so the whole block stays centred
        // by the surrounding Arrangement.Center.
        Image(
            painter = painterResource(id = R.drawable.res_drawable_geo_not_acquired),
            contentDescription = null,
            modifier = if (showFullscreen) imageModifier.weight(1f, true) else imageModifier,
        )
    }
    Text(
        text = stringResource(id = R.string.geo_error_title),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.medium)),
        style = Typography.headlineStyle,
        textAlign = TextAlign.Center,
    )
    // clickable comes after padding, so the top padding lies outside the tap area.
    Text(
        text = stringResource(id = R.string.geo_error_desc),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.small))
            .clickable(onClick = onDescriptionClick),
        style = Typography.bodyStyle,
        textAlign = TextAlign.Center,
    )
    // The button is disabled while refreshing, so further taps cannot send OnRefresh again until
    // isRefreshing turns false.
    LoaderButton(
        onClick = onRefreshClick,
        text = stringResource(id = R.string.geo_error_refresh),
        enabled = !isRefreshing,
        isLoading = isRefreshing,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.medium)),
    )
}
