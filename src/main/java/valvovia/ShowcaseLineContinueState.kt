package valvovia

/**
 * This showcase line continue state is the live code's com.belroro.compose.showcases.lines.cw one; this name points at it.
 */
typealias ShowcaseLineContinueState = com.belroro.compose.showcases.lines.cw.ShowcaseLineContinueState
