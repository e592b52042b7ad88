/*
 * Mutable holder for an optional image bitmap, canvas, draw scope and path.
 */
package valvovia

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

internal data class BorderCache(
  var imageBitmap: ImageBitmap? = null,
  var canvas: Canvas? = null,
  var canvasDrawScope: CanvasDrawScope? = null,
  var borderPath: Path? = null,
) {
  /**
   * Creates a Path on first read and stores it in borderPath, so later reads return the same
   * instance.
   */
  val borderPath2: Path
    get() = borderPath ?: Path().also { borderPath = it }
}
