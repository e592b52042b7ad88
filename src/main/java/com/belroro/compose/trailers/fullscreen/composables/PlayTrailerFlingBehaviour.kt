package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

/**
 * Fling of the fullscreen trailer pager: a fling moves at most one trailer, so no trailer is
 * skipped without being shown.
 */
@Composable
fun PlayTrailerFlingBehaviour(pagerState: PagerState): TargetedFlingBehavior =
    PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(1),
    )
