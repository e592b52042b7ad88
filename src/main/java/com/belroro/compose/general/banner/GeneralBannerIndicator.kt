/*
 * Draws a row of rounded indicator segments for a banner pager, one segment per page.
 * GeneralBannerIndicator collects the view model's StateFlow and passes each snapshot to
 * GeneralBannerIndicatorContent. That composable takes every input as a parameter, so it can be
 * previewed without a view model. The selected segment is wider than the others and fills from the
 * start in proportion to progress over delay.
 */
package com.belroro.compose.general.banner

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.widget.compose.theme.IndicatorActiveBackground
import com.belroro.widget.compose.theme.IndicatorInactive
import com.belroro.widget.compose.theme.IndicatorProgress

/**
 * Kept at top level so the default argument is one shared instance rather than a new lambda at
 * each call.
 */
private val identityMapper: (Int) -> Int = { it }

/**
 * Recomposes whenever the view model emits a new state; count and index come from the caller, not
 * from the view model.
 */
@Composable
fun GeneralBannerIndicator(
    count: Int,
    index: Int,
    viewModel: GeneralBannerIndicatorViewModel,
    modifier: Modifier = Modifier,
    indexMapper: (Int) -> Int = identityMapper
) {
    val state by viewModel.state.collectAsState()
    GeneralBannerIndicatorContent(count, index, state, modifier, indexMapper)
}

/**
 * Every input arrives as a parameter, which the preview below relies on.
 */
@Composable
fun GeneralBannerIndicatorContent(
    count: Int,
    index: Int,
    state: GeneralBannerIndicatorState,
    modifier: Modifier = Modifier,
    indexMapper: (Int) -> Int = identityMapper
) {
    // Progress as a share of the delay: 3000 / 7000 ≈ 0.43 fills 43 % of the active segment.
    // Progress is turned into a Float first so the Long division does not truncate to 0 until the
    // very end.
    val fraction by rememberUpdatedState(state.progress.toFloat() / state.delay)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.banner_indicator_height)),
        contentAlignment = Alignment.TopStart
    ) {
        // The row is centred in the box, with a fixed gap of banner_indicator_space between
        // segments; the segments split the remaining width by weight.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(id = R.dimen.banner_indicator_space),
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // indexMapper is applied to index once per slot; with the identity default, slot index
            // is the active one. With count 10 the weights total 2.5 + 9 × 1 = 11.5, so the active
            // segment takes 2.5 / 11.5 ≈ 22 % of the width left after the gaps.
            repeat(count) { currentIndex ->
                if (currentIndex == indexMapper(index)) {
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .weight(2.5F)
                            .clip(shape = RoundedCornerShape(percent = 50))
                            .background(IndicatorActiveBackground),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The progress fill sits over the active background, anchored at the start
                        // by TopStart, and is fraction of its parent's width.
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(fraction = fraction)
                                .clip(shape = RoundedCornerShape(percent = 50))
                                .background(IndicatorProgress)
                        )
                    }
                } else {
                    // An inactive segment has a plain background and no progress fill.
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .weight(1F)
                            .clip(shape = RoundedCornerShape(percent = 50))
                            .background(IndicatorInactive)
                    )
                }
            }
        }
    }
}

/**
 * Fixed state for the preview: segment 3 of 10 is active and filled to 3000 / 7000.
 */
@Preview
@Composable
fun GeneralBannerIndicatorPreview() {
    GeneralBannerIndicatorContent(
        count = 10,
        index = 3,
        state = GeneralBannerIndicatorState(progress = 3000, delay = 7000)
    )

}
