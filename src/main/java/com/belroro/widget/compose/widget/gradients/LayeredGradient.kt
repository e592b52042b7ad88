/*
 * Picks brushes from the layer's gradient preset and fills the whole canvas with each in turn, so
 * later brushes paint over earlier ones.
 */
package com.belroro.widget.compose.widget.gradients

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.belroro.repositories.models.AssetGradientPreset
import com.belroro.repositories.models.AssetLayer

@Composable
fun LayeredGradientBackground(layers: AssetLayer, modifier: Modifier) {
    // The brush list is rebuilt only when layers changes, not on every recomposition.
    val listBrushes = remember(layers) {
        when (layers.gradientPreset) {
            // 3 layers
            AssetGradientPreset.POSTER_LAYERED -> listOf(
                // bottom to top
                ShadowBrush(layers),
                AccentBrush(layers),
                CornerBrush(layers)
            )


            // Any preset other than the two listed yields an empty list, so the canvas draws
            // nothing.
            AssetGradientPreset.POSTER_SHADING -> listOf(ShadingBrush(layers))

            else -> emptyList()
        }
    }

    // The draw lambda is keyed to the brush list, so Canvas keeps the same onDraw instance while
    // the brushes are unchanged.
    val onDrawBehind = remember<DrawScope.() -> Unit>(listBrushes) {
        {
            listBrushes.forEach {
                // drawRect with only a brush fills the full draw size.
                drawRect(it)
            }
        }
    }
    Canvas(modifier = modifier, onDraw = onDrawBehind)
}
