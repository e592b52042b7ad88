/*
 * Defines two anchors with fractional positions.
 */
package com.belroro.widget.compose.widget

enum class Anchors(val fraction: Float) {
  /**
   * End is halfway (0.5), not 1.
   */
  Start(0f), End(0.5f)
}
