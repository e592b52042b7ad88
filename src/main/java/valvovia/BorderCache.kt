package valvovia

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

internal data class BorderCache(
  var imageBitmap: ImageBitmap? = null,
  var canvas: Canvas2? = null,
  var canvasDrawScope: CanvasDrawScope? = null,
  var borderPath: BorderPath? = null,
) {
  /**
   * Creates a BorderPath on first access and stores it for reuse.
   */
  val borderPath2: BorderPath
    get() = borderPath ?: BorderPath().also { borderPath = it }
}
