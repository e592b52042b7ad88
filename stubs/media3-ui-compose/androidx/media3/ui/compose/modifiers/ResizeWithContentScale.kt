// Stand-in for androidx.media3:media3-ui-compose (not served by the registry): resizeWithContentScale.
// Sizes the content to the source size scaled by contentScale inside the incoming constraints.
package androidx.media3.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

fun Modifier.resizeWithContentScale(contentScale: ContentScale, sourceSizeDp: Size?): Modifier =
    layout { measurable, constraints ->
        val source = sourceSizeDp
        val placeable = if (source == null || !constraints.hasBoundedWidth || !constraints.hasBoundedHeight) {
            measurable.measure(constraints)
        } else {
            val dst = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
            val scale = contentScale.computeScaleFactor(source, dst)
            val width = (source.width * scale.scaleX).roundToInt().coerceIn(0, constraints.maxWidth)
            val height = (source.height * scale.scaleY).roundToInt().coerceIn(0, constraints.maxHeight)
            measurable.measure(Constraints.fixed(width, height))
        }
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
