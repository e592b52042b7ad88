/*
 * Pairs a GraphicsLayer with a mutable Rect region and shares them down the composition tree
 * through LocalGraphicsLayerRecordingState.
 */
package com.belroro.navigation.widget.blureffect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.layer.GraphicsLayer

@Stable data class GraphicsLayerRecordingState(
  val graphicsLayer: GraphicsLayer,
  val region: MutableState<Rect>,
)

/**
 * There is no default, so reading this without a provider above throws IllegalStateException.
 */
val LocalGraphicsLayerRecordingState =
  compositionLocalOf<GraphicsLayerRecordingState> { error("ERROR") }
