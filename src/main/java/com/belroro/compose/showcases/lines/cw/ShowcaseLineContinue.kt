/*
 * Draws one "continue" line of a showcase: a title row with a history button, then either a
 * scrolling row of item cards or a row of placeholder blocks. The public composable gets a
 * ViewModel keyed by the line id and passes it the analytics screen context. It then hands it the
 * line and collects its state. The private content composable draws only from that state and sends
 * every click back through the ViewModel's accept as an action. While the state marks the line as
 * not visible, nothing is drawn.
 */
package com.belroro.compose.showcases.lines.cw

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import com.belroro.compose.showcases.lineitems.cw.ContinueLineItem
import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.PlaceholderColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import kotlin.text.Typography
import com.belroro.widget.compose.theme.buttonStyle
import com.belroro.widget.compose.theme.primaryText
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun ShowcaseLineContinue(
    line: ShowcaseLineContinue,
    modifier: Modifier = Modifier,
) {
    // The key gives each line id its own ViewModel instance in the same owner, so two continue
    // lines on one screen keep separate state.
    val vm: ShowcaseLineContinueViewModel = hiltViewModel(key = line.id.toString())
    val context = LocalAnalyticsScreenContext.current
    // Restarts whenever the ViewModel or the analytics context changes. It sits before the
    // visibility check, so the context is set even while the line is hidden.
    LaunchedEffect(vm, context) {
        vm.updateScreenContext(context)
    }
    // Each new state from the ViewModel recomposes this function and the content below.
    val state by vm.state.collectAsState()
    // Returning early also skips the start effect below, so the line is handed to the ViewModel
    // only while it is visible.
    if (!state.isVisible) {
        return
    }
    // Keyed by the line, so this fires on every ON_START and whenever the showcase hands in a new
    // line. Nothing needs undoing on stop.
    LifecycleStartEffect(line) {
        vm.setLine(line)
        onStopOrDispose { }
    }
    // A single action callback carries title-row and card clicks alike, so all handling lives in
    // the ViewModel.
    ShowcaseLineContinueContent(
        state = state,
        action = vm::accept,
        modifier = modifier,
    )
}

@Composable
private fun ShowcaseLineContinueContent(
    state: ShowcaseLineContinueState,
    action: (ShowcaseLineContinueActions) -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberLazyListState()
    // The line drawn comes from the ViewModel state, not the parameter, so a new parameter shows
    // only after setLine leads to a new state.
    val line = state.line
    // Scroll back to the first item whenever the list changes
    LaunchedEffect(line.items) {
        // Effect keys are compared by equality, so a new list with equal contents does not restart
        // this effect or reset the scroll.
        scrollState.scrollToItem(0)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.app_margins_left_right),
                end = dimensionResource(id = R.dimen.app_margins_left_right),
                bottom = dimensionResource(id = R.dimen.margins_m),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title all the width the history button leaves, so the button
            // stays at the end of the row.
            Text(
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.margins_m))
                    .weight(1f),
                text = line.title,
                style = Typography.titleStyle,
            )
            Text(
                text = stringResource(id = R.string.all_btn_history),
                modifier = Modifier.clickableRippleBounds {
                    action(ShowcaseLineContinueActions.OnHistoryClick)
                },
                style = Typography.buttonStyle.copy(color = primaryText),
            )
        }
        // An empty list shows the static placeholder instead. The scroll state is then unused, and
        // no clicks are possible.
        if (line.items.isEmpty()) {
            ShowcaseLineEmptyPlaceholder()
        } else {
            LazyRow(
                state = scrollState,
                contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.app_margins_left_right)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margins_m)),
            ) {
                // No item key is given, so each card is identified by its position in the list.
                items(state.line.items) {
                    // The card reports which item was clicked or had its menu opened, and that
                    // item is wrapped into the matching action.
                    ContinueLineItem(
                        model = it,
                        action = { item -> action(ShowcaseLineContinueActions.OnItemClick(item)) },
                        onMenuClick = { item -> action(ShowcaseLineContinueActions.OnMenuClick(item)) },
                    )
                }
            }
        }
    }
}

@Composable
private fun ShowcaseLineEmptyPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Uses the same content padding and spacing as the real row, so the empty state takes a
    // similar layout.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.app_margins_left_right)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margins_m)),
        content = {
            items(3) {
                // A card-sized block in the placeholder colour.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.dp270))
                        .height(dimensionResource(id = R.dimen.dp160))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)))
                        .background(PlaceholderColor.copy(alpha = 0.8f), RectangleShape)
                )
            }
        },
    )
}
