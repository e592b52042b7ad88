/*
 * Wraps a ShowcaseLineTopTen; EMPTY wraps its EMPTY, and toString prints the
 * ShowcaseLineTopTenState name.
 */
package valvovia

internal data class TopTenLineState(val line: ShowcaseLineTopTen) {
    override fun toString(): String = "ShowcaseLineTopTenState(line=$line)"

    companion object {
        val EMPTY = TopTenLineState(ShowcaseLineTopTen.EMPTY)
    }
}
