/*
 * Base player control panel that implements VideoPanel mostly with empty hooks for subclasses and
 * turns raw input into interaction callbacks on actionsListener. Inflation drives setup:
 * onFinishInflate calls initViews, then setupFocusAndTouch, which reads the touch slop used for
 * tap detection. When isTvPlayer is false, dispatchTouchEvent reports a gesture start on down and
 * its end on up or cancel, with a flag saying whether it stayed a tap; on TV, key events are
 * reported instead. A private visible flag backs isVisible apart from the View's own visibility:
 * show, hideControls and release change the view, while the show and hide state methods change
 * only the flag.
 */
package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs
import kotlin.math.max
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.player.VideoPanel
import ru.welsavia.channelone.tv1player.util.Loggi

open class BaseVideoControlsView : RelativeLayout, VideoPanel {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Raw screen coordinates of the last ACTION_DOWN; ACTION_MOVE measures distance from them.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Zero until setupFocusAndTouch runs, so before then any move at all cancels the tap.
     */
    private var touchSlop = 0f
    /**
     * Set on down, cleared once movement reaches the slop, and passed to onUserInteractionFinished
     * on up or cancel.
     */
    private var tapCandidate = false

    /**
     * Logical panel visibility returned by isVisible, independent of the View's visibility
     * property.
     */
    private var visible = false
    var isTvPlayer = false

    var isEnabledRequestFocus = false
    var actionsListener: VideoPanel.Actions = VideoPanel.EMPTY_ACTIONS
    private var toolbarListener: ValvoroPlayerToolbarListener = VideoPanel.EMPTY_TOOLBAR_LISTENER

    open fun setupFocusAndTouch() {
        // Only a non-TV player is made focusable and clickable; the slop is read in both cases.
        if (!isTvPlayer) {
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
        }
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    /**
     * Finds the inflated children; subclasses bind their own views here. Runs once, from
     * onFinishInflate, before setupFocusAndTouch.
     */
    open fun initViews() {
    }

    /**
     * Final, so subclasses change setup by overriding initViews and setupFocusAndTouch instead.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        setupFocusAndTouch()
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackEnded() {
    }

    override fun showPlayState() {
        Loggi.i("showPlayState ${javaClass.simpleName}")
        visible = true
    }

    override fun hidePlayState() {
        visible = false
    }

    override fun showBufferingState() {
        visible = true
    }

    override fun showPauseState() {
        visible = true
    }

    override fun showPaused() {
    }

    override fun showPlaying() {
    }

    override fun showIdle() {
    }

    override fun showEnded() {
    }

    override fun showLoading() {
    }

    override fun hideProgress() {
    }

    override fun showBuffering() {
    }

    override fun hideBuffering() {
    }

    override fun makeControlsInvisible() {
    }

    override fun updateVolumeIcon(isVolumeOn: Boolean) {
    }

    override fun onVolumeChanged(isVolumeOn: Boolean) {
    }

    override fun setSubtitlesAvailable(isSubtitlesAvailable: Boolean) {
    }

    override fun setQualityButtonVisibility(isVisible: Boolean) {
    }

    override fun setPlayState(isPlaying: Boolean) {
    }

    override fun setSubtitle(subtitle: Subtitle?) {
    }

    override fun setSeekbarMax(max: Int) {

    }

    override fun setSeekbarProgress(progress: Int) {

    }

    override fun enable() {
        isEnabled = true
    }

    override fun disable() {
        isEnabled = false
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    final override fun showOverlay() {
        visible = true
    }

    override fun hideControls() {
        visibility = View.GONE
    }

    final override fun isVisible(): Boolean {
        return visible
    }

    override fun release() {
        visibility = View.GONE
    }

    /**
     * On TV, a key-down event reports a start and then immediately a finish with tap false;
     * otherwise the key just passes on.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isTvPlayer) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                actionsListener.onUserInteractionStarted()
            }
            actionsListener.onUserInteractionFinished(false)
        }
        return super.onKeyDown(keyCode, event)
    }

    open fun setIsTvPlayer(isTvPlayer: Boolean) {
        this.isTvPlayer = isTvPlayer
    }

    open fun setIsEnabledRequestFocus(isEnabledRequestFocus: Boolean) {
        this.isEnabledRequestFocus = isEnabledRequestFocus
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!isTvPlayer) {
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    tapCandidate = true
                    touchDownX = event.rawX
                    touchDownY = event.rawY
                    actionsListener.onUserInteractionStarted()
                }
                event.action == MotionEvent.ACTION_MOVE -> {
                    // A touch that moves beyond the touch slop is no longer treated as a tap
                    val xDiffDp = abs(touchDownX - event.rawX)
                    val yDiffDp = abs(touchDownY - event.rawY)
                    // With a slop of 16 px, moving 10 px right and 20 px down gives a maximum of
                    // 20, so the tap is cancelled and stays cancelled until the next down.
                    if (max(xDiffDp, yDiffDp) >= touchSlop) {
                        tapCandidate = false
                    }
                }
                // Cancel is reported like up, so each start gets a matching finish even when a
                // parent takes over the gesture.
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                    actionsListener.onUserInteractionFinished(tapCandidate)
                }
            }
        }
        // The tracking above only observes; normal dispatch always runs and decides the return
        // value.
        return super.dispatchTouchEvent(event)
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isTvPlayer) {
            // On TV, every key event dispatched through this view, including those bound for
            // focused children, triggers onKeyEvent first.
            actionsListener.onKeyEvent()
        }
        return super.dispatchKeyEvent(event)
    }

    open fun setToolbarListener(listener: ValvoroPlayerToolbarListener) {
        toolbarListener = listener
    }
}
