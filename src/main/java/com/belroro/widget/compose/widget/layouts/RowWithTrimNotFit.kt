package com.belroro.widget.compose.widget.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Remembered per spacing, so one policy instance is reused across recompositions until the spacing
 * changes.
 */
@Composable
fun rowWithTrimNotFitPolicy(spacing: Dp): MeasurePolicy = remember(spacing) { RowWithTrimNotFitPolicy(spacing) }

/**
 * Lays children out in one row, [spacing] apart; children from the first one that doesn't fit in
 * the width onwards are left out.
 */
@Composable
fun RowWithTrimNotFit(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier, measurePolicy = rowWithTrimNotFitPolicy(spacing))
}
