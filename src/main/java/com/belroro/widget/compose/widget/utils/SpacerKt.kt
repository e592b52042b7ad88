/*
 * Shorthand composables that emit an empty Spacer: fixed heights from a dimension resource or Dp,
 * fixed widths, and weighted fillers inside a Column or Row.
 */
package com.belroro.widget.compose.widget.utils

import com.belroro.R

import androidx.annotation.DimenRes
import androidx.annotation.FloatRange
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

@Composable
fun spacerDimenRes(@DimenRes id: Int) = Spacer(Modifier.height(dimensionResource(id = id)))

@Composable
fun spacerOf(height: Dp) = Spacer(Modifier.height(height))

/**
 * With fill set to true, the spacer takes all of its weighted share of the Column's leftover
 * height.
 */
@Composable
fun ColumnScope.columnSpacer(@FloatRange(0.0) weight: Float) = Spacer(Modifier.weight(weight, true))

/**
 * Weight 1 spreads the free width among weighted children, pushing the items on either side apart.
 */
@Composable
fun RowScope.rowSpacer() = Spacer(Modifier.weight(1f))

/**
 * Horizontal gap the size of the app's dimen_medium resource.
 */
@Composable
fun standardSpacer() = Spacer(Modifier.width(dimensionResource(id = R.dimen.dimen_medium)))

@Composable
fun spacerOfSize(width: Dp) = Spacer(Modifier.width(width))
