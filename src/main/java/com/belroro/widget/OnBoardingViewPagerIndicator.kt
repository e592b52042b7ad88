/*
 * Draws one rounded bar for each ViewPager2 page across the view's width and highlights the
 * current page. setViewPager records the page count and registers a page-change callback. Its
 * onPageSelected moves the highlight and redraws. onLayout splits the width into equal bars with
 * fixed spacing between them. Attach and detach register and remove the callback again. The pager
 * is held weakly, and nothing is drawn for fewer than two pages.
 */
package com.belroro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.belroro.R
import java.lang.ref.WeakReference

class OnBoardingViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    internal var viewPager: WeakReference<ViewPager2>? = null
    private var pageCount = 0
    private var currentPage = 1 // 1-based, unlike ViewPager2 positions
    private var pageWidth = 0f
    private val inactiveColor = ContextCompat.getColor(context, R.color.colorEachGradAqua)
    private val activeColor = ContextCompat.getColor(context, R.color.colorEachGradCyan)
    private val dotHeight = resources.getDimensionPixelOffset(R.dimen.distance_12).toFloat()
    private val dotSpacing = resources.getDimensionPixelOffset(R.dimen.distance_6).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The same instance is used to register and unregister, so unregistering removes exactly this
     * callback.
     */
    internal val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position + 1
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (pageCount <= 1) {
            return
        }

        canvas.run {
            var offset = 0F

            for (page in 1..pageCount) {
                paint.color = if (currentPage == page) activeColor else inactiveColor

                // The corner radius equals the bar height, which gives the bars fully rounded
                // ends. The bars sit at the top of the view.
                RectF(offset, 0f, pageWidth + offset, dotHeight).let { rect ->
                    drawRoundRect(rect, dotHeight, dotHeight, paint)
                }
                // With a 300px width and 3 pages, bars are (300-2s)/3 px wide for spacing s,
                // and each bar after the first starts one bar width plus s after the previous one.
                offset += pageWidth + dotSpacing
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps the callback from being added twice when the view is attached
        // again.
        viewPager?.get()?.let { pager ->
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onDetachedFromWindow() {
        viewPager?.get()?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // coerceAtLeast avoids dividing by zero before a pager with pages is set; the width left
        // after the spacing between bars is split evenly.
        pageWidth = ((right - left - dotSpacing * (pageCount - 1).coerceAtLeast(0)) / pageCount.toFloat().coerceAtLeast(1f))
    }

    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager?.get()?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = WeakReference(viewPager)

        // The count is taken only here, so later changes to the adapter are not reflected. It is 0
        // when there is no adapter.
        pageCount = viewPager.adapter?.itemCount ?: 0
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Requests a layout so onLayout recomputes the bar width for the new count.
        requestLayout()
    }

}
