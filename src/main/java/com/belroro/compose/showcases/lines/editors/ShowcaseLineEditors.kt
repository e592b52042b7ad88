/*
 * Renders one showcase line as a header row, holding the title and an optional "more" link, above
 * a horizontal row of items or an empty row. The public composable gets a view model, passes it
 * the analytics screen context and calls its onStart with the line, then collects its state. It
 * hands that state and the style to a private content composable, whose clicks return to the view
 * model through accept. The content reads only state.line, never the line parameter.
 */
package com.belroro.compose.showcases.lines.editors

import com.belroro.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors
import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditorsStyle
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.moreButton

@Composable
fun ShowcaseLineEditors(
    line: ShowcaseLineEditors,
    style: ShowcaseLineEditorsStyle,
    modifier: Modifier = Modifier
) {
    // One view model per line, keyed by the line id
    val model = hiltViewModel<ShowcaseLineEditorsViewModel>(key = line.id.toString())
    val analyticsContext = LocalAnalyticsScreenContext.current
    // Keyed on model only, so the context is sent once per view model instance; a later change of
    // analyticsContext alone is not resent.
    LaunchedEffect(model) {
        model.updateScreenContext(analyticsContext)
    }
    // Each emission of the view model's state triggers recomposition, and state.value is read when
    // the content is called.
    val state = model.state.collectAsState()
    // onStart runs each time the owner reaches STARTED and again whenever line changes; the empty
    // onStopOrDispose means nothing is undone on stop.
    LifecycleStartEffect(line) {
        model.onStart(line)
        onStopOrDispose { }
    }

    GeneralLineEditorsContent(
        state = state.value,
        style = style,
        showcaseClick = model::accept,
        modifier = modifier
    )
}

/**
 * Stateless: everything shown comes from state and style, and every user action leaves through
 * showcaseClick.
 */
@Composable
private fun GeneralLineEditorsContent(
    state: ShowcaseLineEditorsState,
    style: ShowcaseLineEditorsStyle,
    showcaseClick: (action: ShowcaseLineEditorsActions) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.content_hmargin),
                end = dimensionResource(R.dimen.content_hmargin),
                bottom = dimensionResource(R.dimen.content_vpadding_half),
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Kotlin's uppercase() ignores the device locale, so "New releases" becomes "NEW
            // RELEASES" everywhere.
            val title = if (style.isUppercase) state.line.title.uppercase() else state.line.title
            // weight(1f) lets the title take all width the "more" link leaves, so the link sits at
            // the row's end.
            Text(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.content_vpadding_half))
                    .weight(1f),
                text = title,
                style = style.headerStyle,
            )
            // Lines of type NOW_WATCHING get no "more" button; all other types send OnMoreClick
            // with the line's collection id.
            if (state.line.type != LineType.NOW_WATCHING) {
                Text(
                    modifier = Modifier.clickable {
                        // The action carries the collection id from the state captured when this
                        // lambda was last composed.
                        showcaseClick.invoke(
                            ShowcaseLineEditorsActions.OnMoreClick(
                                collectionId = state.line.collectionId
                            )
                        )
                    },
                    text = stringResource(style.moreBtnText),
                    style = Typography.moreButton.copy(color = AccentColor)
                )
            }
        }
        // An empty item list swaps in a row with the same padding and spacing but no children.
        if (state.line.items.isEmpty()) {
            EmptyLineEditors()
        } else {
            // The scroll position is remembered only while this branch stays composed; emptying
            // the items and refilling them starts from the first item.
            val listState = rememberLazyListState()
            // Each item draws itself, getting the line type and an AnalyticsLineContext with its
            // position, so the third item gets index 2.
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.content_hmargin),
                ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_vpadding_half)),
                content = {
                    itemsIndexed(state.line.items) { index, item ->
                        item.DrawItem(
                            state.line.type,
                            AnalyticsLineContext(state.line, index),
                            Modifier
                        )
                    }
                },
            )
        }
    }
}

/**
 * Empty counterpart of the item row, with matching horizontal padding and spacing and no content.
 */
@Composable
private fun EmptyLineEditors(
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.content_hmargin),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_vpadding_half)),
        content = {},
    )
}
