/*
 * Draws a centered row of pill-shaped dots, one per page of a RecyclerView whose items are grouped
 * snapCount at a time, with the current page wider and in the active color. Attributes for
 * gravity, snap count and threshold build a MultiSnapHelper in init. setRecycler then computes the
 * page count, attaches that helper and registers the snap listener. From then on, each onSnap
 * turns an item position into a 1-based page and redraws. Until setRecycler runs, pageCount stays
 * 0 and no dots are drawn.
 */
package com.belroro.widget.indicator.snap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class MultiSnapIndicator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    private var pageCount = 0
    private var recyclerRef: WeakReference<RecyclerView>? = null
    /**
     * Pages are numbered from 1 to match the draw loop's 1..pageCount; a value outside that range
     * leaves every dot inactive.
     */
    private var currentPage: Int = DEFAULT_PAGE
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val inactiveColor: Int = ContextCompat.getColor(context, R.color.inactive_page_dot)
    private val activeColor: Int = ContextCompat.getColor(context, R.color.md_red_900)

    private val dotSpacing: Int = resources.getDimensionPixelSize(R.dimen.dot_spacing)
    private val minDotWidth: Float = resources.getDimensionPixelSize(R.dimen.min_dot_width).toFloat()
    private val activeDotWidth: Float = resources.getDimensionPixelSize(R.dimen.active_dot_width).toFloat()

    private var snapHelper: MultiSnapHelper by Delegates.notNull()

    // Number of items per snap, read from the attributes
    private val snapCount: Int

    // Minimum fling velocity of the attached RecyclerView increased by 50, or 200 when none is attached
    private val minFlingVelocity: Int by lazy {
        recyclerRef?.get()?.minFlingVelocity?.let {
            it + 50
        } ?: 200
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MultiSnapIndicator)
        val gravity: SnapGravity
        val snapThreshold: Float
        try {
            // The gravity attribute is an integer mapped back to SnapGravity by its value. An
            // unknown number throws and aborts inflation, and a missing attribute gives START.
            val gravityIndex = typedArray.getInt(R.styleable.MultiSnapIndicator_gravity, defaultGravity.value)
            gravity =
                SnapGravity.values().find { gravity -> gravity.value == gravityIndex }
                    ?: throw IllegalArgumentException("no such enum object for the value: $gravityIndex")
            snapCount = typedArray.getInteger(R.styleable.MultiSnapIndicator_snapCount, DEFAULT_SNAP_COUNT)
            snapThreshold =
                typedArray.getFloat(
                    R.styleable.MultiSnapIndicator_snapThreshold,
                    DEFAULT_SNAP_THRESHOLD
                )
        } finally {
            typedArray.recycle()
        }
        snapHelper = MultiSnapHelper(gravity, snapCount, snapThreshold)
    }

    private val snapListener = object : OnSnapListener {
        override fun onSnap(position: Int) {
            // Converts an item position to a 1-based page: with snapCount 2, position 4 gives 4 /
            // 2 + 1 = 3, the third dot.
            currentPage = position / snapCount + 1
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // With no pages or a single page, only the background is drawn.
        if (pageCount <= 1) return

        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()
        // Inactive dots shrink when the view is too narrow, but stay at least 1px wide
        val widthPerPage = (viewWidth - activeDotWidth) / pageCount
        // Example: width 100, active width 20, 8 pages, spacing 4 and minimum 8 give 80 / 8 = 10
        // per page, so dots shrink to min(8, 10 - 4) = 6.
        val dotWidth = 1f.coerceAtLeast(minDotWidth.coerceAtMost(widthPerPage - dotSpacing))
        val totalDotsWidth = dotSpacing + activeDotWidth + (pageCount - 1) * (dotSpacing + dotWidth)
        // Centers the row, with dotSpacing / 2 as integer division; in the example the total is 4
        // + 20 + 7 * 10 = 94 and the start is 50 - (47 - 2) = 5, so the dots span 5 to 95.
        val startX = viewWidth / 2 - (totalDotsWidth / 2 - dotSpacing / 2)

        var cx = startX
        for (i in 1..pageCount) {
            val isActive = currentPage == i
            val currentDotWidth = if (isActive) activeDotWidth else dotWidth
            // paint the dot
            paint.color = if (isActive) activeColor else inactiveColor
            canvas.drawRoundRect(RectF(cx, 0f, cx + currentDotWidth, viewHeight), viewHeight, viewHeight, paint)
            cx += dotSpacing + currentDotWidth
        }
    }

    override fun onDetachedFromWindow() {
        recyclerRef = null
        super.onDetachedFromWindow()
    }

    fun setRecycler(recyclerView: RecyclerView) {
        recyclerRef = WeakReference(recyclerView)
        // No adapter counts as zero items, which leaves pageCount at 0 so nothing is drawn.
        val itemCount: Int = recyclerView.adapter?.itemCount ?: 0
        // Items divided by snapCount, rounded up: 5 items with snapCount 2 give 3 pages.
        pageCount = if (itemCount % snapCount == 0) itemCount / snapCount else itemCount / snapCount + 1
        snapHelper.attachToRecyclerView(recyclerRef?.get())
        // From here, each snap reported by the helper updates currentPage and redraws.
        snapHelper.snapListener = snapListener
        invalidate()
    }

    /** The list the indicator follows; null detaches it. */
    var attachedRecycler: RecyclerView?
        get() = recyclerRef?.get()
        set(value) {
            // Only the reference changes; pageCount, the helper and its listener stay as
            // setRecycler left them.
            recyclerRef = value?.let { WeakReference(it) }
        }

    /** Moves the active dot from the page of item [from] to the page of item [to]. */
    fun moveSelection(from: Int, to: Int) {
        // Reuses the snap path, so the target item maps to a page exactly as a real snap would.
        snapListener.onSnap(to)
    }

    companion object {
        private const val DEFAULT_PAGE = 1
        private const val DEFAULT_SNAP_COUNT = 2
        private const val DEFAULT_SNAP_THRESHOLD = 50f
        private val defaultGravity = SnapGravity.START
    }
}
