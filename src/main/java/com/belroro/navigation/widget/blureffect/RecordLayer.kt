package com.belroro.navigation.widget.blureffect

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * This modifier records its content into the graphics layer of the state provided by
 * [LocalGraphicsLayerRecordingState]. Only applied above API 31.
 */
@Composable
fun Modifier.RecordLayer(): Modifier {
  val layerState = LocalGraphicsLayerRecordingState.current
  // Strictly greater, so API 31 itself also returns the modifier unchanged.
  return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
    drawWithContent {
      layerState.region.value = size.toRect()
      layerState.graphicsLayer.record { this@drawWithContent.drawContent() }
      // Recording alone draws nothing, so the layer is drawn here to keep the content visible.
      drawLayer(layerState.graphicsLayer)
    }
  } else {
    this
  }
}
