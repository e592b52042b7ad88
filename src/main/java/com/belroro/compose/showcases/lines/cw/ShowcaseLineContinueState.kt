/*
 * Holds a continue line and its visibility; the defaults give a visible empty line, shared as
 * DEFAULT.
 */
package com.belroro.compose.showcases.lines.cw

import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue

data class ShowcaseLineContinueState(
  val line: ShowcaseLineContinue = ShowcaseLineContinue.EMPTY,
  val isVisible: Boolean = true
) {
  companion object {
    val DEFAULT = ShowcaseLineContinueState()
  }
}
