/*
 * A View that draws one rounded bar per page of a RecyclerView. The selected bar is wider and
 * fills as its display time runs out. setRecycler registers a scroll listener and starts a daemon
 * Timer. The Timer ticks every 10 ms and posts each tick to the main thread, where elapsed grows;
 * when it passes slideDuration, the view moves to the next page and scrolls the RecyclerView
 * there. The scroll listener syncs currentPage when the user lands on another page and restarts
 * the progress. draw reads currentPage and elapsed. Detaching stops the timer, and the saved state
 * keeps currentPage.
 */
package com.belroro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.belroro.R

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViewPagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        val TAG = ViewPagerIndicator::class.java.simpleName
    }

    /**
     * Weak, so the indicator does not keep the RecyclerView alive. It is cleared on detach.
     */
    private var recyclerRef: WeakReference<RecyclerView>? = null
    private var timer: Timer? = null

    /**
     * Each page is shown for this long. elapsed grows by 10 on each 10 ms tick.
     */
    private val slideDuration = 7000
    private var elapsed = 0
    private var pageCount = 0
    /**
     * One-based selected page. The scroll listener sets it to 0 when it finds no snap view.
     */
    private var currentPage = 1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inactiveColor = ContextCompat.getColor(context, R.color.colorWhite20)
    private val activeColor = ContextCompat.getColor(context, R.color.colorPurple)
    private val indicatorColor = ContextCompat.getColor(context, android.R.color.white)

    private val dotSpacing = resources.getDimensionPixelSize(2131165490)
    private val dotWidth = resources.getDimensionPixelSize(2131165428).toFloat()
    private val selectedDotWidth = resources.getDimensionPixelSize(2131165427).toFloat()

    init {
        // Lets the framework save and restore this view's state, so currentPage survives
        // recreation.
        isSaveEnabled = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Nothing is drawn for zero or one page.
        if (pageCount <= 1) return

        val cy = height.toFloat()
        val cx = width.toFloat()

        // Plain bars shrink to fit the row. With width 300, selectedDotWidth 60, 5 pages and
        // spacing 8, the width is capped at (300 - 60) / 5 - 8 = 40. It never goes below 1.
        val dotWidth = dotWidth.coerceAtMost((width - selectedDotWidth) / pageCount - dotSpacing)
            .coerceAtLeast(1f)


        // Places the row so its width (one selected bar, pageCount - 1 plain bars and their
        // spacings) is centred on cx.
        var left = cx / 2 -
                ((selectedDotWidth + ((dotWidth + dotSpacing) * (pageCount - 1)) + dotSpacing) / 2 - dotSpacing / 2)

        for (i in 1..pageCount) {
            val isSelected = currentPage == i
            val right = left + (if (isSelected) selectedDotWidth else dotWidth)

            paint.color = if (isSelected) activeColor else inactiveColor
            // setColor also sets alpha, so alpha has to be set after it.
            paint.alpha = 120

            canvas.drawRoundRect(
                RectF(left, 0f, right, cy),
                cy,
                cy,
                paint
            )
            // fill
            if (isSelected) {
                paint.color = indicatorColor
                paint.alpha = 255
                // The fill grows with elapsed over slideDuration. At elapsed 3500 it covers half
                // of the selected bar.
                canvas.drawRoundRect(
                    RectF(
                        left,
                        0f,
                        (selectedDotWidth * (elapsed / slideDuration.toFloat())) + left,
                        cy
                    ),
                    cy,
                    cy,
                    paint
                )
            }
            left += dotSpacing + (if (isSelected) selectedDotWidth else dotWidth)
        }
    }

    private val pageChangeCallback = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager = recyclerView.layoutManager
            // This PagerSnapHelper is not attached to the RecyclerView. Only its findSnapView
            // lookup is used.
            val snapView = if (layoutManager != null) PagerSnapHelper().findSnapView(layoutManager) else null
            val position =
                if (layoutManager != null && snapView != null) layoutManager.getPosition(
                    snapView
                ) else -1

            // position is 0-index based, page count is one-based
            val page = position + 1
            // The progress keeps running while the page is unchanged. A new page restarts it from
            // 0.
            if (currentPage == page) return

            elapsed = 0
            currentPage = page
        }
    }

    fun stopTimer() {
        timer?.let {
            it.cancel()
            it.purge()
        }
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        // After a detach, auto-advance resumes only when setRecycler is called again.
        recyclerRef?.get()?.removeOnScrollListener(pageChangeCallback)
        recyclerRef = null
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SavedState goes straight to the parent class.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        currentPage = state.currentPage
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val savedState = SavedState(superState)
        savedState.currentPage = currentPage

        return savedState
    }

    fun setRecycler(recyclerView: RecyclerView) {
        // Clears the previous timer and listener first, so only one timer drives the pages.
        stopTimer()

        recyclerRef?.get()?.removeOnScrollListener(pageChangeCallback)

        recyclerRef = WeakReference(recyclerView)
        // pageCount is read only here, so later changes to the adapter are not seen until
        // setRecycler runs again.
        pageCount = recyclerView.adapter?.itemCount ?: 0
        recyclerView.addOnScrollListener(pageChangeCallback)

        stopTimer()
        timer = Timer(TAG, true)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Shared fields and invalidate must be touched on the main thread, not the timer thread.
                GlobalScope.launch(Dispatchers.Main) {
                    // After more than 700 ticks the page advances and wraps from pageCount back to
                    // 1. The RecyclerView then scrolls to the zero-based position currentPage - 1.
                    elapsed += 10
                    if (elapsed > slideDuration) {
                        elapsed = 0
                        currentPage++
                        if (currentPage > pageCount) currentPage = 1

                        recyclerRef?.get()?.smoothScrollToPosition(currentPage - 1)
                    }

                    // Redraws on every tick so the fill moves.
                    invalidate()
                }
            }
        }, 0, 10)
    }

    /** The view's own state on top of its parent's: the currentPage. */
    class SavedState : View.BaseSavedState {
        var currentPage: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: android.os.Parcel) : super(source) {
            // Reads in the same order writeToParcel writes: parent state first, then currentPage.
            currentPage = source.readInt()
        }

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentPage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // Parcelable needs CREATOR so the framework can rebuild a SavedState from a
                // Parcel.
                override fun createFromParcel(source: android.os.Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
