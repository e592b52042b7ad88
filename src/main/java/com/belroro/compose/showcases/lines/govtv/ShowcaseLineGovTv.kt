/*
 * Renders one government TV showcase line. It draws a header with a title, a subtitle and a
 * clickable "view more" label, followed by a horizontally scrolling row of the line's items. The
 * stateful entry point gets a Hilt view model keyed by the line id, hands it the line whenever the
 * lifecycle starts, and collects its state. The stateless content composable draws only from that
 * state and sends user actions back through the accept callback. Each item draws itself, given the
 * line type and an analytics context that carries its position.
 */
package com.belroro.compose.showcases.lines.govtv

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect

import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.actionText
import com.belroro.widget.compose.theme.lineSubtitle
import com.belroro.widget.compose.theme.lineTitle

import kotlin.text.Typography

@Composable
fun ShowcaseLineGovTv(
    line: ShowcaseLineGovTv,
    modifier: Modifier = Modifier,
) {
    // Keying by line.id gives each line its own view model in the same store owner, so ids 7 and 9
    // get separate instances under keys "7" and "9".
    val viewModel =
        hiltViewModel<ShowcaseLineGovTvViewModel>(
            key = line.id.toString(),
        )

    // Recomposes whenever the view model's state emits a new value.
    val state by viewModel.state.collectAsState()

    // Keyed on line, so the effect restarts when a different line is passed, and setData runs
    // again on every start, such as returning from the background.
    LifecycleStartEffect(line) {
        viewModel.setData(line)

        onStopOrDispose {
        }
    }

    ShowcaseLineGovTvContent(
        state,
        viewModel::accept,
        modifier,
    )
}

@Composable
fun ShowcaseLineGovTvContent(
    state: ShowcaseLineGovTvState,
    onActions: (ShowcaseLineGovTvActions) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        // Read from state rather than the parameter, so the header and items show what the view
        // model holds.
        val line = state.line

        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_default),
                    end = dimensionResource(R.dimen.margin_default),
                    bottom = dimensionResource(R.dimen.margin_small),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1F) gives the text column all width left after the label, pushing "view more"
            // to the row's end.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.weight(1F),
            ) {
                Text(
                    line.title,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_small)),
                    style = Typography.lineTitle(),
                )

                Text(
                    line.subtitle,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.margin_extra_small),
                            end = dimensionResource(R.dimen.margin_small)
                        ),
                    color = SecondaryTextColor,
                    style = Typography.lineSubtitle(),
                )
            }

            val moreText = stringResource(R.string.view_more)

            val moreStyle = Typography.actionText()
                .copy(
                    color = AccentColor
                )

            // Remembered per onActions, so clickable keeps the same lambda across recompositions
            // until the callback changes.
            val onMoreClick = remember(onActions) {
                { onActions(ShowcaseLineGovTvActions.OnMoreClick) }
            }

            Text(
                text = moreText,
                modifier = Modifier.clickable(onClick = onMoreClick),
                style = moreStyle,
            )
        }

        if (line.items.isEmpty()) {
            EmptyLineItemsList()
        } else {
            val lazyListState = rememberLazyListState()

            LazyRow(
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_default)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
            ) {
                // The index goes into the analytics context, so the third item gets itemIndex 2.
                itemsIndexed(state.line.items) { index, lineItem ->
                    lineItem.DrawItem(
                        state.line.type,
                        AnalyticsLineContext(parentLine = state.line, itemIndex = index),
                        Modifier
                    )
                }
            }
        }
    }
}

/**
 * Same padding and spacing as the filled row, but with no items.
 */
@Composable
fun EmptyLineItemsList(modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_default)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
    ) {
    }
}
