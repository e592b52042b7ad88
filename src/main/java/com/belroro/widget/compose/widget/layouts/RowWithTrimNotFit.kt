package com.belroro.widget.compose.widget.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/**
 * Remembered per spacing, so one policy instance is reused across recompositions until the spacing
 * changes.
 */
@Composable
fun rowWithTrimNotFitPolicy(spacing: Dp): MeasurePolicy = remember(spacing) { RowWithTrimNotFitPolicy(spacing) }
