/*
 * Click event wrapping a TvGroup; its toString prints the name without the digit.
 */
package valvovia

data class OnCoverClick4(
    val model: TvGroup
) {
    override fun toString(): String = "OnCoverClick(model=$model)"
}
