/*
 * Line state whose defaults mean loading, visible, no line, no next.
 */
package valvovia

data class ShowcaseLineState(
    val line: Any? = null,
    val hasNext: Boolean = false,
    val isLoading: Boolean = true,
    val isVisible: Boolean = true,
)
