/*
 * Finds the left and right text alignments once, by name, among the Layout.Alignment constants
 * present at runtime, and returns them through two getters.
 */
package valvovia

import android.text.Layout

object LayoutAlignments {
    fun getAlignLeft(): Layout.Alignment {
        return ALIGN_LEFT
    }

    fun getAlignRight(): Layout.Alignment {
        return ALIGN_RIGHT
    }

    private val ALIGN_LEFT: Layout.Alignment
    private val ALIGN_RIGHT: Layout.Alignment

    init {
        var alignLeft: Layout.Alignment? = null
        var alignRight: Layout.Alignment? = null
        for (alignment in Layout.Alignment.values()) {
            // Matching on names means a missing constant just leaves the variable null.
            when (alignment.name) {
                "ALIGN_LEFT" -> alignLeft = alignment
                "ALIGN_RIGHT" -> alignRight = alignment
            }
        }
        // Falls back to ALIGN_NORMAL when no constant with that name exists.
        ALIGN_LEFT = alignLeft ?: Layout.Alignment.ALIGN_NORMAL
        ALIGN_RIGHT = alignRight ?: Layout.Alignment.ALIGN_NORMAL
    }
}
