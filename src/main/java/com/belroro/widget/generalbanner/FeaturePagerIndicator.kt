/*
 * Draws a row of rounded page markers for a ViewPager2 banner, auto-advances the pager and fills
 * the selected marker as its interval passes. A daemon Timer ticks every 10 ms and posts each tick
 * onto the main dispatcher, which updates elapsedTime and currentPage and redraws. Pager callbacks
 * write the same two fields. The idle-scroll callback swaps the pager's first and last items for
 * real pages, so currentPage stays in 1..pageCount. setupViewPager must run before paging works,
 * and freezing, lifecycle events and saved state all feed the same fields.
 */
package com.belroro.widget.generalbanner

import com.belroro.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FeaturePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0), CoroutineScope {
    /**
     * Replaced on every startTimer; stopTimer cancels the timer but keeps this reference.
     */
    private var timer: Timer? = null
    /**
     * Held weakly so the indicator does not keep the pager alive; null until setupViewPager and
     * after a non-list detach.
     */
    private var viewPager: WeakReference<ViewPager2>? = null
    /**
     * When true, detaching only stops the timer and keeps the pager callback and the job for
     * reattachment.
     */
    private var listItem: Boolean = true

    override val coroutineContext: CoroutineContext
        get() = scopeContext
    /**
     * A SupervisorJob, so one failing launch does not cancel its siblings; cancelling it stops
     * launches from both scopes, since they share it.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scopeContext: CoroutineContext = Dispatchers.Main + job
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Counts milliseconds on the current page in 10 ms steps and drives both auto-advance and the
     * progress fill.
     */
    private var elapsedTime: Int = 0
    private var frozen = false
    private val scrollIntervalMs = 7000

    /**
     * 1-based, compared directly with the pager's item index.
     */
    private var currentPage = 1
    private var pageCount = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unselectedColor =
        ContextCompat.getColor(context, R.color.design_default_color_background)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val progressColor = ContextCompat.getColor(context, android.R.color.white)
    private val dotGap = resources.getDimensionPixelSize(R.dimen.indicator_gap)
    private val minDotWidth = resources.getDimensionPixelSize(R.dimen.indicator_dot).toFloat()
    private val selectedWidth = resources.getDimensionPixelSize(R.dimen.indicator_selected).toFloat()



  init {
        setSaveEnabled(true)
        // The observer is a singleton holding one action, so each newly built indicator replaces
        // the previous one's resume and pause handling.
        FeaturePagerIndicatorLifecycleObserver.lifecycleAction = object : IndicatorLifecycleAction{
            override fun start() {
                startTimer()
            }
            override fun stop() {
                stopTimer()
            }
        }
    }

    // A frozen indicator is hidden and blocks swiping on the pager.
    fun setFrozen(freeze: Boolean) {
        frozen = freeze
        val pager = viewPager?.get()

        if (freeze) {
            pager?.isUserInputEnabled = false
            visibility = View.INVISIBLE

        } else {
            pager?.isUserInputEnabled = true
            visibility = View.VISIBLE

        }
    }


    fun startTimer() {
        // Cancels any running timer first, so repeated calls do not leave two timers ticking.
        stopTimer()

        // Daemon timer, first run at once, then every 10 ms.
        val newTimer = Timer(TAG, true)
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                // Each tick runs on the main dispatcher, the same thread as the page callbacks.
                scope.launch {
                val hasPages = pageCount > 1
                // Counts only while there are several pages and the view is not frozen. The check
                // below needs a value above 7000, so the reset comes on the 701st counted tick.
                val delta = if (hasPages && !frozen) 10 else 0
                elapsedTime += delta

                if (elapsedTime > scrollIntervalMs) {
                    elapsedTime = 0
                    // Can step past the last real page. With pageCount 3, page 3 sends the pager
                    // to item 4 and currentPage wraps to 1; once scrolling settles, the idle
                    // callback jumps to item 1.
                    currentPage++
                    scope.launch {
                        viewPager?.get()?.apply {
                            setCurrentItem(currentPage, true)
                        }
                        if (currentPage > pageCount) currentPage = 1
                    }


                }
                // Redraws on every tick so the progress fill grows.
                scope.launch { invalidate() }
                }
            }
        }, 0, 10)
        timer = newTimer
    }


    fun stopTimer() {
        timer?.run {
            cancel()
            timer?.purge()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Zero or one page draws nothing beyond the view background.
        if (pageCount <= 1) return
        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()

        // Example: width 300, selected 40, 4 pages and gap 8 give 65 per page, so each dot is 57
        // wide.
        val available = (viewWidth - selectedWidth) / pageCount
        var dotWidth = (available - dotGap).coerceAtLeast(minDotWidth).coerceAtLeast(1f)
        // Centres the row. With those numbers the row is 40 + 3·57 + 3·8 = 235 wide, so x starts
        // at 150 − 117.5 = 32.5.
        var selectedX = (viewWidth / 2f) -
                (((selectedWidth + dotGap) + ((pageCount - 1) * (dotWidth + dotGap))) / 2 -
                        (dotGap / 2))

        for (i in 1..pageCount) {
            val isSelected = currentPage == i
            val width = if (isSelected) selectedWidth else dotWidth

            paint.color = if (isSelected) selectedColor else unselectedColor
            // Alpha is set after the color because assigning a color also replaces the paint's
            // alpha.
            paint.alpha = 120
            canvas.drawRoundRect(
                RectF(selectedX, 0f, selectedX + width, viewHeight),
                viewHeight, viewHeight, paint
            )

            if (isSelected) {
                // 3500 ms on a 40 px marker gives a 20 px fill.
                val progressWidth = (progressColor.let {
                    paint.color = it
                    (elapsedTime.toFloat() / scrollIntervalMs.toFloat() * width)
                })
                paint.alpha = 255
                canvas.drawRoundRect(
                    RectF(selectedX, 0f, progressWidth + selectedX, viewHeight),
                    viewHeight, viewHeight, paint
                )
            }
            // Advances by this marker's own width, so markers after the selected one shift by
            // selectedWidth.
            selectedX += (width + dotGap)
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // No jump happens until scrolling has settled.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val pager = viewPager?.get()
                val itemCount = pager?.adapter?.itemCount ?: 0
                val current = pager?.currentItem ?: 0
                // Jump from the edge items back to the matching real page for endless scrolling.
                when (current) {
                    // With 5 items, item 0 jumps to 3 and item 4 to 1, both without animation.
                    0 -> pager?.setCurrentItem(itemCount - 2, false)
                    itemCount - 1 -> pager?.setCurrentItem(1, false)
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // Edge positions are skipped. The jump that follows an edge reports a real page, and
            // that call sets currentPage.
            if (position != 0 && position <= pageCount) {
                // Uses the pager's current item, not position. Items 0 and 1 both map to page 1;
                // item 3 maps to page 3.
                val current = (viewPager?.get()?.currentItem ?: 0).minus(1).let {
                    if (it <= 0) 0 else it
                } + 1
                // An unchanged page keeps its progress; a new page restarts the interval.
                if (currentPage == current) return
                elapsedTime = 0
                currentPage = current
            }
        }
    }

    val current: Int
        get() = currentPage

    fun getIsFreeze(): Boolean = frozen

    val timeDelayNow: Int
        get() = elapsedTime

    /**
     * start advances one page at once and unfreezes; stop freezes, which hides the view and blocks
     * swiping.
     */
    private val commands = object : IndicatorCommands {
        override fun start() {
            elapsedTime = 0
            currentPage++
            scope.launch {
                viewPager?.get()?.apply {
                    setCurrentItem(currentPage, true)
                }
                // Wraps only after the scroll request, so the pager gets the trailing index and
                // the idle callback makes the real jump.
                if (currentPage > pageCount) currentPage = 1
            }
            this@FeaturePagerIndicator.setFrozen(false)
        }

        override fun stop() {
            this@FeaturePagerIndicator.setFrozen(true)
        }
    }
    val indicatorCommands: IndicatorCommands
        get() = commands

    companion object {
        private const val TAG = "FeaturePagerIndicator"
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {

        stopTimer()

        // A non-list indicator tears down fully; once the job is cancelled, launched ticks no
        // longer run.
        if (!listItem) {
            stopTimer()
            viewPager?.get()?.unregisterOnPageChangeCallback(pageCallback)
            viewPager = null
            job.cancel()
        }
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.getSuperState())
        // SavedState's currentPosition, itemCount and isPlaying slots carry currentPage,
        // elapsedTime and frozen, mapped the same way as in onSaveInstanceState.
        currentPage = state.currentPosition
        elapsedTime = state.itemCount
        frozen = state.isPlaying
        // Reapplies the flag so visibility and pager input match it.
        setFrozen(frozen)
    }
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.currentPosition = currentPage
        savedState.itemCount = elapsedTime
        savedState.isPlaying = frozen
        return savedState
    }
    private class OnViewPagerLayoutListener(private val owner: FeaturePagerIndicator) :
        OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // One-shot: removes itself on the first layout, then moves the pager to currentPage
            // without animation.
            v.removeOnLayoutChangeListener(this)
            owner.viewPager?.get()?.setCurrentItem(owner.currentPage, false)
        }
    }

    fun setIsListItem(isList:Boolean) {
        listItem = isList
    }

    /**
     * count sets how many markers are drawn and where auto-advance wraps.
     */
    fun setupViewPager(pager: ViewPager2, count: Int) {
        viewPager = WeakReference(pager)
        pageCount = count
        pager.registerOnPageChangeCallback(pageCallback)
        pager.addOnLayoutChangeListener(OnViewPagerLayoutListener(this))
    }

    /**
     * Stops ticking and cancels the job shared by all launched work.
     */
    fun onDestroy() {
        stopTimer()
        job.cancel()
    }

    /**
     * If the pager is not yet attached, the jump waits for its first attach, and that listener
     * then removes itself.
     */
    fun setState(state: GeneralBannerViewState) {

        currentPage = state.currentPosition
        elapsedTime = state.timeDelayNow
        frozen = state.isFreeze

        viewPager?.get()?.run {
            if (isAttachedToWindow) {
                viewPager?.get()?.setCurrentItem(currentPage, false)

            } else {
                addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        viewPager?.get()?.setCurrentItem(currentPage, false)
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
        setFrozen(frozen)
    }


}
