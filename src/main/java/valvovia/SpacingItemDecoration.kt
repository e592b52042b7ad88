package valvovia

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Every item gets the left spacing, only the last item gets the right spacing.
class SpacingItemDecoration(context: Context, paddingDp: Int, rightPaddingDp: Int = 0) : RecyclerView.ItemDecoration() {
    /**
     * Converts dp to pixels, truncating: density 2.75 with 8 dp gives 22 px.
     */
    val leftSpacing = (context.resources.displayMetrics.density * paddingDp).toInt()
    val rightSpacing = (context.resources.displayMetrics.density * rightPaddingDp).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Only the position equal to the item count minus one gets right spacing; every other item
        // keeps outRect.right as passed in.
        if (position == state.itemCount - 1) {
            outRect.right = rightSpacing
        }
        outRect.left = leftSpacing
    }
}
