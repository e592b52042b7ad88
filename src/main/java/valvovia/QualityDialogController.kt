/*
 * Holds the quality dialog's data: the list of qualities, a selection state, slots for an adapter
 * and a listener, and three strings read from resources. The static updateDialogPosition reads the
 * screen positions of the anchor, container and top views and turns them into bottom, end and top
 * margins on the dialog's ConstraintLayout params. It also pins the dialog toward the bottom-end
 * corner with biases of 1. It writes the params back only when a value changed, so calling it
 * again and again costs no extra layout.
 */
package valvovia

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import com.belroro.R
import ru.welsavia.channelone.tv1player.entities.Quality

/**
 * Controls the state and behavior of the Quality Dialog.
 *
 *  @property context [Context]
 *  @property qualities List of available qualities - [Quality]
 */
class QualityDialogController(
    val context: Context,
    val qualities: List<Quality> = emptyList(),
) {

    /**
     * Starts as Loading; nothing in this class changes it.
     */
    var selectedQuality: PageState = PageState.Loading
    var qualityAdapter: QualitySelectionHandler? = null
    var dialogListener: QualityDialogListener? = null

    /**
     * Strings are read once at construction with the given context, so a later locale change does
     * not reach them.
     */
    val title: String = context.getString(R.string.quality_title)
    val cancelLabel: String = context.getString(R.string.quality_cancel)
    val okLabel: String = context.getString(R.string.quality_ok)

    companion object {
        /**
         * Places the dialog relative to the anchor inside the container; does nothing
         * until the views have been measured.
         */
        @JvmStatic
        fun updateDialogPosition(anchorView: View, dialogView: View, containerView: View, topView: View) {
            // A zero size means the view has not been laid out yet; only anchor width, container
            // width and top height are checked.
            if (anchorView.width != 0 && containerView.width != 0 && topView.height != 0) {
                val anchorLocation = IntArray(2)
                anchorView.getLocationOnScreen(anchorLocation)
                val containerLocation = IntArray(2)
                containerView.getLocationOnScreen(containerLocation)
                val topLocation = IntArray(2)
                topView.getLocationOnScreen(topLocation)
                val anchorGap = anchorView.resources
                    .getDimensionPixelSize(R.dimen.player_skin_quality_dialog_anchor_gap)
                val dialogMarginTop = anchorView.resources
                    .getDimensionPixelSize(R.dimen.player_skin_quality_dialog_margin_top)
                // Example: anchor at y 900 with height 100, container at y 0 and gap 10 give
                // 900+100-0+10 = 1010; a negative result becomes 0.
                val bottomMargin =
                    (anchorLocation[1] + anchorView.height - containerLocation[1] + anchorGap).coerceAtLeast(0)
                // Measures how far the anchor's right edge passes the container's right edge:
                // anchor x 1800, width 100, container x 0, width 1920 give -20, clamped to 0.
                val endMargin =
                    (anchorLocation[0] + anchorView.width - containerLocation[0] - containerView.width)
                        .coerceAtLeast(0)
                // Top view at y 50, anchor at y 900 and margin 16 give -834, so 0; the result is
                // positive only when the top view sits lower than the anchor minus the margin.
                val topMargin = (topLocation[1] - anchorLocation[1] + dialogMarginTop).coerceAtLeast(0)
                val layoutParams: ViewGroup.LayoutParams = dialogView.layoutParams
                // Throws ClassCastException if the dialog's params are not ConstraintLayout
                // params.
                val params = layoutParams as ConstraintLayout.LayoutParams
                var changed = false
                // With base and pbase both 1, getFraction returns the raw fraction whether the
                // resource is written as % or %p.
                val widthPercent = anchorView.resources
                    .getFraction(R.fraction.player_skin_quality_dialog_landscape_width_percent, 1, 1)
                if (params.matchConstraintPercentWidth != widthPercent) {
                    params.matchConstraintPercentWidth = widthPercent
                    changed = true
                }
                // The biases are written straight onto the same params object and do not set
                // changed; only the width percent and the margins can trigger the reassignment.
                params.horizontalBias = 1.0f
                params.verticalBias = 1.0f
                if (params.bottomMargin != bottomMargin) {
                    params.bottomMargin = bottomMargin
                    changed = true
                }
                if (params.marginEnd != endMargin) {
                    params.marginEnd = endMargin
                    changed = true
                }
                if (params.topMargin != topMargin) {
                    params.topMargin = topMargin
                    changed = true
                }
                // Assigning layoutParams makes the view request layout, which is why it happens
                // only after a real change.
                if (changed) {
                    dialogView.layoutParams = params
                }
            }
        }
    }

}
