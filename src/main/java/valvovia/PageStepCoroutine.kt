/*
 * Steps a pager by one page or stops its scrolling, depending on kind.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.pager.PagerState

internal suspend fun pageStep(kind: Int, pager: PagerState) {
    when (kind) {
        0 -> { pager.animateScrollToPage(pager.currentPage + 1) }
        // Kinds 1 and 2 skip the move at the first or last page; for example, page 0 with kind 1
        // does nothing.
        1 -> { if (pager.currentPage - 1 >= 0) pager.animateScrollToPage(pager.currentPage - 1) }
        2 -> { if (pager.currentPage + 1 < pager.pageCount) pager.animateScrollToPage(pager.currentPage + 1) }
        else -> { pager.stopScroll(MutatePriority.Default) }
    }
}
