/*
 * Renders one promo editors showcase line. PromoEditorsScreen binds a Hilt ViewModel to the line,
 * pushes the line into it on every lifecycle start, and collects its state flow. It then passes
 * that state and the ViewModel's accept function to the stateless PromoEditorsContent, so clicks
 * travel back to the ViewModel as actions. The content draws a header row with an optional title
 * and a "see more" link. Below it comes a horizontal list of the line's items, or two fixed-size
 * placeholder cards while the list is empty.
 */
package com.belroro.compose.showcases.lines.promo.editors

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.widget.compose.theme.PlaceholderColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect

import com.belroro.compose.showcases.composables.PromoLineHeader
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.promo.editors.ShowcaseLinePromoEditors
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.linkTextStyle
import com.belroro.widget.compose.widget.noRippleClickable

import kotlin.text.Typography

@Composable
fun PromoEditorsScreen(
    line: ShowcaseLinePromoEditors,
    modifier: Modifier = Modifier,
) {
    // The key is the line id, so two lines shown under the same ViewModel store owner get separate
    // ViewModels instead of sharing one.
    val viewModel = hiltViewModel<ShowcaseLinePromoEditorsViewModel>(key = line.id.toString())
    val screenContext = LocalAnalyticsScreenContext.current
    // Keyed on the ViewModel instance, so the screen context is sent once per instance; a later
    // change of the local screen context alone does not resend it.
    LaunchedEffect(viewModel) {
        viewModel.updateScreenContext(screenContext)
    }
    val state by viewModel.state.collectAsState()
    // Runs on every ON_START and again whenever a different line object arrives, so the ViewModel
    // is re-fed after returning from the background; nothing needs undoing on stop.
    LifecycleStartEffect(line) {
        viewModel.setData(line)
        onStopOrDispose { }
    }
    PromoEditorsContent(state, viewModel::accept, modifier)
}

@Composable
fun PromoEditorsContent(
    state: GeneralLinePromoEditorsState,
    onAction: (GeneralLinePromoEditorsActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is zero so the item row can scroll edge to edge, while its contentPadding
    // and the header row's own padding inset the visible content.
    Column(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(R.dimen.general_medium),
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.general_medium),
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With a title, weight(1f) lets the header take the remaining width and pushes the
            // link to the end; without one, the link sits alone at the start.
            if (state.line.hasTitle()) {
                PromoLineHeader(
                    state.line.title,
                    Modifier.padding(end = dimensionResource(R.dimen.general_big)).weight(1f),
                )
            }
            Text(
                text = stringResource(R.string.editors_see_more),
                style = Typography.linkTextStyle.copy(color = AccentColor),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.general_small))
                    .noRippleClickable {
                        // The id is read from the state at click time, so it follows the line
                        // currently shown.
                        onAction(GeneralLinePromoEditorsActions.OnMoreClick(state.line.id))
                    },
            )
        }
        if (state.line.items.isEmpty()) {
            // Called without a modifier, so unlike the real row the placeholders get no top gap
            // under the header.
            PlaceholderList()
        } else {
            val lazyState = rememberLazyListState()
            LazyRow(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.general_medium)),
                state = lazyState,
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.general_medium)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.general_big)),
            ) {
                // Keys are positions: for items [a, b, c] the keys are 0, 1, 2, so remembered
                // per-item state stays with the slot, not the item, if the list is reordered.
                itemsIndexed(
                    items = state.line.items,
                    key = { index, _ -> index },
                ) { index, item ->
                    item.DrawItem(state.line.type, AnalyticsLineContext(state.line, index), Modifier)
                }
            }
        }
    }
}

// Shown instead of the list while the line has no items yet
@Composable
private fun PlaceholderList(modifier: Modifier = Modifier) {
    // Uses the same content padding and spacing as the real row, so placeholder cards line up
    // where items will appear.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.general_medium)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.general_big)),
    ) {
        // The contentType lambda returns Unit for every index, so both placeholders share one
        // content type.
        items(
            count = 2,
            contentType = {
            },
            itemContent = {
                LineItemPlaceholderEditor()
            },
        )
    }
}

/** A loading card in the size of a promo editors item. */
@Composable
private fun LineItemPlaceholderEditor() {
    Box(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.promo_editors_item_card_width))
            .height(dimensionResource(id = R.dimen.promo_editors_item_card_height))
            .background(PlaceholderColor.copy(alpha = 0.8f), RectangleShape)
    )
}
