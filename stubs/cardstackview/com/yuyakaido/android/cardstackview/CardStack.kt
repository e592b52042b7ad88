// Stand-in for com.yuyakaido.android:card-stack-view (not served by the registry): the swipeable
// card stack — CardStackView (a RecyclerView), CardStackLayoutManager, its listener, directions,
// durations, StackFrom and the swipe animation setting. Cards are stacked from topPosition; the top
// card follows horizontal/vertical drags (as allowed), is swiped off past a third of the view's size
// and otherwise springs back; smoothScrollToPosition(topPosition + 1) swipes it off by the setting.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

enum class Direction { Left, Right, Top, Bottom }

enum class Duration(val duration: Int) { Fast(100), Normal(200), Slow(500) }

/**
 * Only three values in this stub; the library's StackFrom also has Left, Right and corner values
 * such as TopAndLeft.
 */
enum class StackFrom { None, Top, Bottom }

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}

class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator,
) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = AccelerateInterpolator()

        fun setDirection(direction: Direction): Builder = apply { this.direction = direction }
        fun setDuration(duration: Int): Builder = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator): Builder = apply { this.interpolator = interpolator }
        fun build(): SwipeAnimationSetting = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) (layoutManager as? CardStackLayoutManager)?.onDragEnd()
    }
}

class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener,
) : RecyclerView.LayoutManager() {

    var topPosition: Int = 0
        private set

    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeSetting = SwipeAnimationSetting.Builder().build()
    private var dragX = 0f
    private var dragY = 0f
    private var animating = false
    private var appearedPosition = -1

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom; requestLayout() }
    fun setVisibleCount(count: Int) { visibleCount = count.coerceAtLeast(1); requestLayout() }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeSetting = setting }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition >= state.itemCount) topPosition = state.itemCount.coerceAtLeast(0)
        val last = minOf(state.itemCount, topPosition + visibleCount) - 1
        // Deepest card first, so the top card is drawn last (on top).
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(
                view, paddingLeft, paddingTop,
                paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + getDecoratedMeasuredHeight(view),
            )
            val depth = position - topPosition
            val scale = 1f - 0.05f * depth
            view.scaleX = scale
            view.scaleY = scale
            view.rotation = 0f
            val shift = 8f * view.resources.displayMetrics.density * depth
            view.translationY = when (stackFrom) {
                StackFrom.Top -> -shift
                StackFrom.Bottom -> shift
                StackFrom.None -> 0f
            }
            view.translationX = 0f
            if (depth == 0) {
                view.translationX = dragX
                view.translationY += dragY
                view.rotation = if (width > 0) 20f * dragX / width else 0f
            }
        }
        if (topPosition < state.itemCount && appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(topView(), topPosition)
        }
    }

    private fun topView(): View? = findViewByPosition(topPosition)

    override fun canScrollHorizontally(): Boolean = canScrollHorizontal && !animating && topPosition < itemCount
    override fun canScrollVertically(): Boolean = canScrollVertical && !animating && topPosition < itemCount

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        dragX -= dx
        onDragged()
        return dx
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        dragY -= dy
        onDragged()
        return dy
    }

    private fun onDragged() {
        val view = topView() ?: return
        view.translationX = dragX
        view.translationY = dragY
        view.rotation = if (width > 0) 20f * dragX / width else 0f
        val ratio = if (abs(dragX) >= abs(dragY)) abs(dragX) / width.coerceAtLeast(1) else abs(dragY) / height.coerceAtLeast(1)
        listener.onCardDragging(currentDirection(), ratio.coerceAtMost(1f))
    }

    private fun currentDirection(): Direction? = when {
        dragX == 0f && dragY == 0f -> null
        abs(dragX) >= abs(dragY) -> if (dragX < 0) Direction.Left else Direction.Right
        else -> if (dragY < 0) Direction.Top else Direction.Bottom
    }

    /** Called when a drag settles: swipes the card off past a third of the view, else springs back. */
    internal fun onDragEnd() {
        if (animating || (dragX == 0f && dragY == 0f)) return
        val direction = currentDirection() ?: return
        val passed = when (direction) {
            Direction.Left, Direction.Right -> abs(dragX) > width / 3f
            Direction.Top, Direction.Bottom -> abs(dragY) > height / 3f
        }
        if (passed) {
            swipe(direction, Duration.Normal.duration, AccelerateInterpolator())
        } else {
            val view = topView()
            dragX = 0f
            dragY = 0f
            view?.animate()?.translationX(0f)?.translationY(0f)?.rotation(0f)
                ?.setDuration(Duration.Normal.duration.toLong())?.start()
            listener.onCardCanceled()
        }
    }

    /**
     * Only a move to topPosition + 1 animates, as a swipe. Any other position in range jumps there
     * without animation. In the library, a move back to topPosition - 1 animates as a rewind and
     * calls onCardRewound, but this stub never calls onCardRewound.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position == topPosition + 1 && topPosition < state.itemCount) {
            swipe(swipeSetting.direction, swipeSetting.duration, swipeSetting.interpolator)
        } else if (position in 0 until state.itemCount) {
            scrollToPosition(position)
        }
    }

    override fun scrollToPosition(position: Int) {
        topPosition = position
        dragX = 0f
        dragY = 0f
        requestLayout()
    }

    private fun swipe(direction: Direction, duration: Int, interpolator: Interpolator) {
        val view = topView() ?: return
        animating = true
        val distanceX = width * 1.5f
        val distanceY = height * 1.5f
        val animator = view.animate().setDuration(duration.toLong()).setInterpolator(interpolator)
        when (direction) {
            Direction.Left -> animator.translationX(-distanceX).rotation(-20f)
            Direction.Right -> animator.translationX(distanceX).rotation(20f)
            Direction.Top -> animator.translationY(-distanceY)
            Direction.Bottom -> animator.translationY(distanceY)
        }
        animator.withEndAction {
            animating = false
            dragX = 0f
            dragY = 0f
            val swiped = topPosition
            topPosition++
            listener.onCardSwiped(direction)
            listener.onCardDisappeared(view, swiped)
            requestLayout()
        }.start()
    }
}
