/*
 * Draws the page indicator as a row of rounded segments, one per page. The selected segment is
 * wider and fills green as its timer advances. The fill fraction comes from the indicator state,
 * and pageIndexOf maps the selected index to a segment before the comparison.
 */
package com.belroro.compose.showcases.feature

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.compose.theme.ColorGreen
import com.belroro.widget.compose.theme.ColorGreyDark

@Composable
internal fun Indicator(
    pageCount: Int,
    selectedIndex: Int,
    state: ShowcaseFeatureIndicatorState,
    modifier: Modifier,
    pageIndexOf: (index: Int) -> Int,
) {
    // Elapsed over total time gives the fill fraction; progress 3500 with the default delay 7000
    // gives 0.5, a half-filled segment.
    val progressPercentage by rememberUpdatedState(state.progress.toFloat() / state.delay)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.showcase_feature_indicator_height)),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.showcase_feature_indicator_item_spaced)
            ),
            verticalAlignment = Alignment.Top,
        ) {
            for (i in 0 until pageCount) {
                // selectedIndex passes through pageIndexOf first, so a caller whose index runs
                // beyond pageCount can map it back onto a segment; if no segment matches, none is
                // highlighted.
                if (i == pageIndexOf(selectedIndex)) {
                    // Weight 2.5 against 1 for the others: with four pages the selected segment
                    // takes 2.5 of 5.5 shares, about 45% of the width left after spacing.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(2.5f)
                            .clip(CircleShape)
                            .background(ColorGreyDark),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The green fill sits on the grey track and grows from the start edge by
                        // the fraction above.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(progressPercentage)
                                .clip(CircleShape)
                                .background(ColorGreen),
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .clip(CircleShape)
                            .background(ColorGreyDark.copy(alpha = 0.24f))
                    )
                }
            }
        }
    }
}
