/*
 * Draws and runs the on-screen controls of a live-program player: play and pause, a program
 * timeline, subtitles, mute, quality, feedback and other content buttons, plus double-tap seek
 * zones. The base class drives the state methods (idle, loading, playing, paused, ended), and each
 * one rebuilds which child views are shown. The timeline counts whole seconds from the program
 * start set by setProgramTimes. Touch drags, TV D-pad presses and double taps each build a pending
 * seek, which is committed through the host's listeners only when canSeek agrees. Posted runnables
 * commit or clear these pending seeks later, and resetState cancels them.
 */
package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.Px
import androidx.core.view.isVisible
import com.belroro.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import valvovia.PlayerSkinUiState
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.util.makeGone
import ru.welsavia.channelone.tv1player.util.makeVisible

/**
 * Extends the base controls view, which supplies actionsListener, isTvPlayer,
 * isEnabledRequestFocus and the state callbacks overridden here. Every timeline value is either
 * seconds of seekbar progress or epoch milliseconds, and updateSeekTarget converts between the
 * two.
 */
open class LiveStreamControlsView : BaseVideoControlsView {

    /**
     * Runs on the subtitles popup itself, so removeCallbacks must also be called on that popup and
     * not on this view.
     */
    private val hideSubtitlesPopup = Runnable {
        subtitlesStatePopup?.isVisible = false
    }
    /**
     * Posted by applyPendingSeekOffset so the double-tap indicator stays on screen for one more
     * double-tap timeout after the seek is sent.
     */
    private val hideSeekIndicatorsRunnable = Runnable {
        hideSeekIndicators()
    }
    /**
     * One system delay, used both to group double taps into a single seek and to wait after the
     * last D-pad key release before committing.
     */
    internal val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    /**
     * Fires once the user stops double tapping. It takes the summed offset and clears it first, so
     * a stale repost finds null and does nothing.
     */
    private val applyPendingSeekOffset = Runnable {
        val offset = pendingSeekOffset ?: return@Runnable
        pendingSeekOffset = null
        // The listener returns a Boolean, but the result is ignored here, so the indicator is
        // hidden after the delay either way.
        doubleTapSeekListener?.invoke(offset)
        postDelayed(hideSeekIndicatorsRunnable, doubleTapTimeout)
    }
    /**
     * A single stable instance, so removeCallbacks(commitSeek) can cancel an earlier postDelayed
     * of the same object.
     */
    internal val commitSeek = Runnable { commitSeek() }
    /**
     * Formats epoch milliseconds as wall-clock time in the default locale and the default time
     * zone. It is used for the start and end labels and for the drag preview.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    /**
     * Read only by setEnabledState, where a null state or a disabled timeline keeps the seekbar
     * disabled.
     */
    private var playerState: PlayerSkinUiState? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var playButton: ImageButton
    private lateinit var pauseButton: ImageButton
    private lateinit var programInfoPanel: View
    private lateinit var programTitle: TextView
    private var programRemainingTime: TextView? = null
    private var programChannelTitle: TextView? = null
    private lateinit var statusPill: View
    private var statusIcon: ImageView? = null
    private var statusText: TextView? = null
    private lateinit var subtitlesButton: Button
    private lateinit var watchFromBeginningButton: Button
    private lateinit var recordedBroadcastsButton: View
    private var programGuideButton: Button? = null
    private lateinit var controlsPanel: View
    private var bottomControlsRow: View? = null
    private var bottomContentButtonsGroup: View? = null
    private var playerSkinSettingsGroup: View? = null
    private var muteButton: ImageButton? = null
    private var subtitlesStatePopup: TextView? = null
    private var seekBackwardTouchZone: View? = null
    private var seekForwardTouchZone: View? = null
    private var seekBackwardIndicator: View? = null
    private var seekForwardIndicator: View? = null
    private var seekBackwardIndicatorIcon: ImageView? = null
    private var seekForwardIndicatorIcon: ImageView? = null
    private var seekBackwardIndicatorText: TextView? = null
    private var seekForwardIndicatorText: TextView? = null
    /**
     * Stored by setProgressBarVisibility and applied only when showLoading next runs.
     */
    private var progressBarVisible = true
    /**
     * Stored by setProgramTitleIsVisible and applied only when updateControlsVisibility next runs.
     */
    private var programTitleVisible = true
    /**
     * These availability flags survive state changes, so updateControlsVisibility can restore each
     * button after showIdle or showLoading has hidden it.
     */
    private var subtitlesAvailable = false
    private var watchFromBeginningAvailable = false
    private var recordedBroadcastsAvailable = false
    private var programGuideAvailable = false
    private var feedbackAvailable = false
    private var feedbackEnabled = true
    /**
     * Epoch milliseconds of the program start, taken from setProgramTimes. Zero means no program
     * is known, and seeking, position updates and the preview all stop on that value.
     */
    private var streamStartTime = 0L
    /**
     * Epoch milliseconds that the current seekbar progress points to, or zero when no timeline is
     * set. The commit paths send this value, not the raw progress.
     */
    private var seekTargetTime = 0L
    /**
     * Running sum of double-tap offsets in milliseconds. It is null when no double-tap seek is
     * waiting.
     */
    private var pendingSeekOffset: Long? = null
    /**
     * Seekbar progress when the current D-pad seek began. It is null when no key seek is in
     * progress. commitSeek compares it with the current progress so that a press that never moved
     * sends nothing.
     */
    internal var pendingSeekProgress: Int? = null
    /**
     * True while a finger drags the thumb, which blocks setProgramPosition from moving the thumb
     * under the user.
     */
    private var seekPending = false
    /**
     * Set when the subtitles button is clicked, so that only the next subtitle change caused by
     * that click shows the on/off popup.
     */
    private var subtitleUpdatePending = false
    /**
     * Last subtitle state applied. setSubtitle compares against it to decide whether the state
     * really flipped.
     */
    private var subtitlesActive = false
    private var qualityButtonVisible = true
    internal lateinit var seekBar: SeekBar
    /**
     * Thumb drawables are swapped only for the built-in skin. Otherwise whatever thumb the layout
     * set is left alone.
     */
    private var isBuiltInSkin = false
    /**
     * Receives the target moment in epoch milliseconds from every seek path except double taps,
     * which go through doubleTapSeekListener.
     */
    private var seekbarListener: ((programTimestampMs: Long) -> Unit)? = null
    private var timelinePreviewLabel: TextView? = null
    private lateinit var qualityButton: ImageButton
    private var fullscreenButton: ImageButton? = null
    private var pictureInPictureButton: ImageButton? = null
    private lateinit var feedbackButton: ImageButton
    private lateinit var startTime: TextView
    private lateinit var endTime: TextView
    /**
     * True between updateControlsVisibility and the next idle, loading, hide or invisible call.
     * The recorded-broadcasts and program-guide buttons show only while it is set.
     */
    private var controlsVisible = false
    /**
     * Remembered so onConfigurationChanged can apply the same mode again with the resources of the
     * new configuration. It stays null on TV, where applyLayout returns early.
     */
    private var layoutMode: PlayerSkinLayoutMode? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The TV flag changes the key step and the default thumb drawable, so both are refreshed after
     * the base class stores it.
     */
    override fun setIsTvPlayer(isTvPlayer: Boolean) {
        super.setIsTvPlayer(isTvPlayer)
        updateKeyProgressIncrement()
        setTimelineThumbPressed(false)
    }

    /**
     * Binds views and wires listeners once. Views fetched with !! must exist in every layout that
     * uses this class; nullable ones are optional, and every use of them is null-checked.
     */
    final override fun initViews() {
        super.initViews()
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        playButton = findViewById<ImageButton>(R.id.play_button)!!
        pauseButton = findViewById<ImageButton>(R.id.pause_button)!!
        programInfoPanel = findViewById<View>(R.id.program_title_panel)!!
        programTitle = findViewById<TextView>(R.id.program_title)!!
        programRemainingTime = findViewById(R.id.program_remaining_time)
        programChannelTitle = findViewById(R.id.program_channel_title)
        statusPill = findViewById<View>(R.id.go_live_button)!!
        statusIcon = findViewById(R.id.status_icon)
        statusText = findViewById(R.id.status_text)
        subtitlesButton = findViewById<Button>(R.id.subtitlesButton)!!
        muteButton = findViewById(R.id.muteButton)
        watchFromBeginningButton = findViewById<Button>(R.id.watch_from_beginning_button)!!
        recordedBroadcastsButton = findViewById<View>(R.id.recordedBroadcasts)!!
        programGuideButton = findViewById(R.id.program_guide_button)
        qualityButton = findViewById<ImageButton>(R.id.qualityButton)!!
        pictureInPictureButton = findViewById(R.id.pictureInPictureButton)
        // The picture-in-picture button is shown only on devices that report the system feature.
        val hasPictureInPicture =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        pictureInPictureButton?.isVisible = hasPictureInPicture
        fullscreenButton = findViewById(R.id.fullscreenButton)
        feedbackButton = findViewById<ImageButton>(R.id.feedback_button)!!
        seekBar = findViewById<SeekBar>(R.id.seekbar)!!
        startTime = findViewById<TextView>(R.id.startTime)!!
        endTime = findViewById<TextView>(R.id.endTime)!!
        controlsPanel = findViewById<View>(R.id.seek_bar_panel)!!
        bottomControlsRow = findViewById(R.id.bottom_controls_row)
        bottomContentButtonsGroup = findViewById(R.id.bottom_content_buttons_group)
        playerSkinSettingsGroup = findViewById(R.id.player_skin_settings_group)
        timelinePreviewLabel = findViewById(R.id.timelinePreviewLabel)
        subtitlesStatePopup = findViewById(R.id.subtitlesStatePopup)
        seekBackwardTouchZone = findViewById(R.id.seek_backward_touch_zone)
        seekForwardTouchZone = findViewById(R.id.seek_forward_touch_zone)
        seekBackwardIndicator = findViewById(R.id.seek_backward_indicator)
        seekBackwardIndicatorIcon = findViewById(R.id.seek_backward_indicator_icon)
        seekBackwardIndicatorText = findViewById(R.id.seek_backward_indicator_text)
        seekForwardIndicator = findViewById(R.id.seek_forward_indicator)
        seekForwardIndicatorIcon = findViewById(R.id.seek_forward_indicator_icon)
        seekForwardIndicatorText = findViewById(R.id.seek_forward_indicator_text)

        // Buttons only forward clicks to actionsListener. Visible state changes come back later
        // through the state methods and setters.
        playButton.setOnClickListener { actionsListener.onPlayClicked() }
        pauseButton.setOnClickListener { actionsListener.onPauseClicked() }
        subtitlesButton.setOnClickListener {
            // Marked before the click is forwarded, so the subtitle change that results can
            // animate the on/off popup in setSubtitle.
            subtitleUpdatePending = true
            actionsListener.onSubtitlesClicked()
        }
        muteButton?.setOnClickListener { actionsListener.onMuteClicked() }
        watchFromBeginningButton.setOnClickListener { actionsListener.onWatchFromBeginningClicked() }
        recordedBroadcastsButton.setOnClickListener { actionsListener.onRecordedBroadcastsClicked() }
        programGuideButton?.setOnClickListener { actionsListener.onProgramGuideClicked() }
        qualityButton.setOnClickListener { actionsListener.onQualityClicked() }
        pictureInPictureButton?.setOnClickListener { actionsListener.onPictureInPictureClicked() }
        feedbackButton.setOnClickListener { actionsListener.onFeedbackClicked() }
        // TV-only key handling. Returning false for left and right lets SeekBar still move its
        // progress by keyProgressIncrement, and this listener only arranges the delayed commit.
        seekBar.setOnKeyListener { _, keyCode, event ->
            if (!isTvPlayer) return@setOnKeyListener false
            when (keyCode) {
                // Example: on TV with progress 100 and a step of 10, three right presses move the
                // progress to 130. Each release reposts the commit, so one seek to 130 seconds
                // past the program start goes out one timeout after the last release.
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // remember where seeking started so commitSeek can tell whether it moved
                        if (pendingSeekProgress == null) {
                            pendingSeekProgress = seekBar.progress
                        }
                        // Holding the key keeps cancelling the commit, so no seek is sent while
                        // the user is still moving.
                        removeCallbacks(commitSeek)
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        removeCallbacks(commitSeek)
                        // Reposting on every release restarts the wait, which groups quick presses
                        // into one seek.
                        postDelayed(commitSeek, doubleTapTimeout)
                    }
                    false
                }
                // Select commits at once, but only when a D-pad seek is pending. Otherwise the key
                // falls through to normal click handling.
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_UP && pendingSeekProgress != null) {
                        commitSeek()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // Programmatic updates such as setProgramPosition pass fromUser false and are
                // ignored here, so playback progress never changes the seek target.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (!fromUser) return

                    updateSeekTarget()
                    // On TV a key move replaces any double-tap indicator and shows the pressed
                    // thumb until commitSeek restores it.
                    if (isTvPlayer) {
                        hideSeekIndicators()
                        setTimelineThumbPressed(true)
                    }
                    updateTimelinePreview()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Blocks setProgramPosition for the length of the drag.
                    seekPending = true
                    setTimelineThumbPressed(true)
                    updateSeekTarget()
                    updateTimelinePreview()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The drag ends here, so playback may move the thumb again right away, even if
                    // the seek below is refused.
                    seekPending = false
                    timelinePreviewLabel?.isVisible = false
                    setTimelineThumbPressed(false)
                    updateSeekTarget()
                    // Refreshes the target from the final thumb position before the checks. Either
                    // check can end the drag with no seek sent.
                    if (!canSeek()) return
                    // The host may veto. It is passed the program start and the target, both in
                    // epoch milliseconds, and only an explicit false blocks the seek. A null
                    // listener allows it.
                    if (canTimelineSeekByListener?.invoke(streamStartTime, seekTargetTime) == false) return
                    seekbarListener?.invoke(seekTargetTime)
                    actionsListener.onSeekCompleted()
                }
            }
        )
        // On TV, gaining focus drops any unfinished key seek so that a new one starts fresh, and
        // losing focus commits it. On touch devices, losing focus only clears the preview and the
        // pressed thumb.
        seekBar.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isTvPlayer) {
                removeCallbacks(commitSeek)
                pendingSeekProgress = null
                hideSeekIndicators()
            } else if (!hasFocus && isTvPlayer) {
                commitSeek()
            } else if (!hasFocus) {
                timelinePreviewLabel?.isVisible = false
                setTimelineThumbPressed(false)
            }
        }
        // Each zone has its own detector with a fixed step: minus 10000 ms on the backward side
        // and plus 10000 ms on the forward side.
        seekBackwardTouchZone?.let { zone ->
            val gestureDetector = GestureDetector(context, SeekGestureListener(-10000L))
            zone.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }
        }
        seekForwardTouchZone?.let { zone ->
            val gestureDetector = GestureDetector(context, SeekGestureListener(10000L))
            zone.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }
        }
        // In the layout editor the controls are shown as if paused. At runtime the view starts in
        // the idle state.
        if (isInEditMode) {
            progressBar.isVisible = false
            playButton.isVisible = true
            pauseButton.isVisible = false
            programInfoPanel.isVisible = true
            controlsPanel.isVisible = true
            subtitlesButton.isVisible = true
            muteButton?.isVisible = !isTvPlayer
            watchFromBeginningButton.isVisible = true
            recordedBroadcastsButton.isVisible = true
            qualityButton.isVisible = true
            feedbackButton.isVisible = true
        } else {
            showIdle()
        }
    }

    /**
     * Optional veto for touch-drag seeks only. commitSeek and double taps do not consult it.
     */
    private var canTimelineSeekByListener: ((offset: Long, duration: Long) -> Boolean)? = null
    /**
     * Receives the summed double-tap offset in milliseconds, which is negative for backward seeks.
     */
    private var doubleTapSeekListener: ((delta: Long) -> Boolean)? = null

    /**
     * Paused and ended show the play button and give it focus on TV when the base allows focus
     * requests.
     */
    final override fun showPaused() {
        super.showPaused()
        progressBar.isVisible = false
        playButton.isVisible = true
        pauseButton.isVisible = false
        updateControlsVisibility()
        if (isTvPlayer && isEnabledRequestFocus) {
            playButton.requestFocus()
        }
    }

    /**
     * Playing swaps to the pause button, so the same spot toggles playback.
     */
    final override fun showPlaying() {
        super.showPlaying()
        progressBar.isVisible = false
        playButton.isVisible = false
        pauseButton.isVisible = true
        updateControlsVisibility()
        if (isTvPlayer && isEnabledRequestFocus) {
            pauseButton.requestFocus()
        }
    }

    /**
     * Idle hides every control with isVisible = false, which sets GONE, and drops all pending
     * seeks and the subtitles popup.
     */
    final override fun showIdle() {
        super.showIdle()

        // Clearing controlsVisible first makes the recorded-broadcasts and program-guide buttons
        // hide as well.
        setControlsVisible(false)
        resetState()
        subtitlesStatePopup?.removeCallbacks(hideSubtitlesPopup)
        subtitlesStatePopup?.isVisible = false
        // The background alpha is 0 in idle and loading and goes back to 255 in
        // updateControlsVisibility.
        background?.alpha = 0

        progressBar.isVisible = false
        playButton.isVisible = false
        pauseButton.isVisible = false
        programInfoPanel.isVisible = false
        controlsPanel.isVisible = false
        subtitlesButton.isVisible = false
        muteButton?.isVisible = false
        watchFromBeginningButton.isVisible = false
        recordedBroadcastsButton.isVisible = false
        qualityButton.isVisible = false
        feedbackButton.isVisible = false
    }

    final override fun hideProgress() {
        progressBar.makeGone()
    }

    /**
     * Same reset as showIdle, except the spinner follows progressBarVisible. This method does not
     * call the base showLoading.
     */
    final override fun showLoading() {
        setControlsVisible(false)
        resetState()
        subtitlesStatePopup?.removeCallbacks(hideSubtitlesPopup)
        subtitlesStatePopup?.isVisible = false
        background?.alpha = 0

        // Uses the flag set through setProgressBarVisibility, so a host can keep the spinner
        // hidden while loading.
        progressBar.isVisible = progressBarVisible
        playButton.isVisible = false
        pauseButton.isVisible = false
        controlsPanel.isVisible = false
        programInfoPanel.isVisible = false
        subtitlesButton.isVisible = false
        muteButton?.isVisible = false
        watchFromBeginningButton.isVisible = false
        recordedBroadcastsButton.isVisible = false
        qualityButton.isVisible = false
        feedbackButton.isVisible = false
    }

    /**
     * Mute is optional in the layout, so only the icon is changed and only when the button exists.
     */
    final override fun updateVolumeIcon(isVolumeOn: Boolean) {
        val iconRes = if (isVolumeOn) {
            R.drawable.ic_player_skin_volume_on
        } else {
            R.drawable.ic_player_skin_volume_off
        }
        muteButton?.setImageResource(iconRes)
    }

    final override fun showEnded() {
        super.showEnded()
        progressBar.isVisible = false
        playButton.isVisible = true
        pauseButton.isVisible = false
        updateControlsVisibility()
        if (isTvPlayer && isEnabledRequestFocus) {
            playButton.requestFocus()
        }
    }

    /**
     * Pending seeks are cancelled before the base class hides the controls, so no delayed commit
     * fires after the controls are gone.
     */
    final override fun hideControls() {
        resetState()
        super.hideControls()
        setControlsVisible(false)
    }

    /**
     * Like showIdle, but uses INVISIBLE, so the views keep their layout space.
     */
    final override fun makeControlsInvisible() {
        // Read before anything is hidden, because the focused button is about to become invisible.
        val focusPendingAfterClose = isTvPlayer && isEnabledRequestFocus
        super.makeControlsInvisible()
        setControlsVisible(false)
        resetState()
        background?.alpha = 0

        progressBar.visibility = View.INVISIBLE
        playButton.visibility = View.INVISIBLE
        pauseButton.visibility = View.INVISIBLE
        programInfoPanel.visibility = View.INVISIBLE
        controlsPanel.visibility = View.INVISIBLE
        subtitlesButton.visibility = View.INVISIBLE
        muteButton?.visibility = View.INVISIBLE
        watchFromBeginningButton.visibility = View.INVISIBLE
        recordedBroadcastsButton.visibility = View.INVISIBLE
        qualityButton.visibility = View.INVISIBLE
        feedbackButton.visibility = View.INVISIBLE
        // On TV the controls view itself takes focus, since an invisible button can no longer hold
        // it.
        if (focusPendingAfterClose) {
            requestFocus()
        }
    }

    final override fun onVolumeChanged(isVolumeOn: Boolean) {
        updateVolumeIcon(isVolumeOn)
    }

    /**
     * Turning availability off also forces the subtitle state off without the popup and drops any
     * pending click, so a later setSubtitle cannot animate on a stale click.
     */
    final override fun setSubtitlesAvailable(isSubtitlesAvailable: Boolean) {
        subtitlesAvailable = isSubtitlesAvailable
        if (!isSubtitlesAvailable) {
            subtitleUpdatePending = false
            setSubtitlesState(false, animate = false)
        }
        if (subtitlesAvailable) {
            subtitlesButton.makeVisible()
        } else {
            subtitlesButton.makeGone()
        }
    }

    /**
     * The fullscreen button is refreshed here and in disable and show, and it always ends hidden
     * and disabled.
     */
    final override fun enable() {
        setEnabled(true)
        setEnabledState(true)
        updateFullscreenButton()
    }

    /**
     * Pending seeks are cancelled before the controls are disabled, so a delayed commit cannot run
     * on a disabled view.
     */
    final override fun disable() {
        resetState()
        setEnabled(false)
        setEnabledState(false)
        updateFullscreenButton()
    }

    final override fun show() {
        visibility = View.VISIBLE
        updateFullscreenButton()
    }

    /**
     * Clears posted seek work and the subtitles popup before the base class releases. The popup's
     * runnable is posted on the popup, so it is cancelled there.
     */
    final override fun release() {
        resetState()
        subtitlesStatePopup?.removeCallbacks(hideSubtitlesPopup)
        subtitlesStatePopup?.isVisible = false
        super.release()
    }

    /**
     * Only hides the button. When it is available again, the button shows on the next
     * updateControlsVisibility.
     */
    fun setFeedbackAvailabile(isFeedbackAvailable: Boolean) {
        feedbackAvailable = isFeedbackAvailable
        if (!isFeedbackAvailable) {
            feedbackButton.makeGone()
        }
    }

    /**
     * Finishes a TV D-pad seek. A seek goes out only on TV, while a key seek is pending, when the
     * progress moved and when canSeek agrees. The cleanup below runs in every case, so it also
     * serves the focus-loss and Select paths.
     */
    fun commitSeek() {
        removeCallbacks(commitSeek)

        // Copied into a local so the field can be cleared at the end whatever branch runs.
        val pendingSeekProgress = pendingSeekProgress
        // This is the target that onProgressChanged last computed for this progress. The host veto
        // used by touch drags is not checked here.
        val seekTime = seekTargetTime
        if (isTvPlayer && pendingSeekProgress != null && seekBar.progress != pendingSeekProgress) {
            if (canSeek()) {
                seekbarListener?.invoke(seekTime)
                actionsListener.onSeekCompleted()
            }
        }

        // The preview, pressed thumb and indicators are reset even when nothing was sent.
        timelinePreviewLabel?.isVisible = false
        setTimelineThumbPressed(false)
        hideSeekIndicators()
        this.pendingSeekProgress = null
    }

    fun setFeedbackActivation(isActive: Boolean) {
        feedbackButton.isActivated = isActive
    }

    /**
     * A null listener removes click handling. With no fullscreen button in the layout, the call
     * does nothing.
     */
    internal fun setOnFullscreenClickListener(listener: (() -> Unit)?) {
        val fullscreenButton = fullscreenButton ?: return
        if (listener == null) {
            fullscreenButton.setOnClickListener(null)
        } else {
            fullscreenButton.setOnClickListener { listener.invoke() }
        }
    }

    internal fun setIsBuiltInSkin(isBuiltInSkin: Boolean) {
        this.isBuiltInSkin = isBuiltInSkin
    }

    /**
     * Stored only. It takes effect at the next updateControlsVisibility.
     */
    fun setProgramTitleIsVisible(isVisible: Boolean) {
        programTitleVisible = isVisible
    }

    fun setProgressBarVisibility(isVisible: Boolean) {
        progressBarVisible = isVisible
    }

    /** The go-live pill; the host shows it only while live can be rewound. */
    val liveButton: View
        get() = statusPill

    /**
     * Replaces any earlier click listener on the pill.
     */
    fun setGoLiveClickListener(listener: () -> Unit) {
        statusPill.setOnClickListener { listener.invoke() }
    }

    /**
     * These setters write raw text, while setProgramTimes overwrites the start and end labels with
     * its own formatted times.
     */
    fun setProgramTitle(title: String) {
        programTitle.text = title
    }

    fun setStartTime(time: String) {
        startTime.text = time
    }

    fun setEndTime(time: String) {
        endTime.text = time
    }

    /**
     * The timeline spans the program: the seekbar counts its seconds from the program start, and
     * the labels show its start and end. Period values are in seconds.
     */
    fun setProgramTimes(program: Program) {
        // Example: a period from 3600 to 7200 seconds gives startMs 3_600_000 and endMs 7_200_000,
        // a seekbar max of 3600 one-second steps, and the labels 01:00:00 and 02:00:00 shown in
        // UTC.
        val startMs = program.period.startTime * 1000L
        val endMs = program.period.endTime * 1000L
        streamStartTime = startMs
        // An end at or before the start gives max 0. canSeek then refuses every seek and
        // updateSeekTarget yields 0.
        setSeekbarMax(((endMs - startMs) / 1000L).toInt().coerceAtLeast(0))
        // Time is formatted in the default time zone, so labels can differ between devices.
        startTime.text = timeFormat.format(Date(startMs))
        endTime.text = timeFormat.format(Date(endMs))
        updateSeekTarget()
    }

    /**
     * Moves the seekbar to a playback moment in epoch milliseconds, unless the user is dragging it.
     */
    fun setProgramPosition(timestampMs: Long) {
        // Also ignored before any program is set, because there is no start to measure from.
        if (seekPending || streamStartTime <= 0L) return
        // Example: a program start of 3_600_000 and a timestamp of 3_690_500 give progress 90,
        // since whole seconds are truncated. A moment before the start clamps to 0, and one after
        // the end clamps to max.
        setSeekbarProgress(((timestampMs - streamStartTime) / 1000L).toInt().coerceIn(0, seekBar.max))
    }

    /** Whether the user may move the seekbar; it still follows playback either way. */
    fun setSeekBarInteractive(isInteractive: Boolean) {
        // A disabled controls view always wins, so this can only narrow what setEnabledState
        // allowed.
        seekBar.isEnabled = isEnabled && isInteractive
    }

    /**
     * The flag is kept so updateControlsVisibility can restore the button after idle or loading.
     */
    fun setWatchFromBeginningButtonVisible(isVisible: Boolean) {
        watchFromBeginningAvailable = isVisible
        if (isVisible) {
            watchFromBeginningButton.makeVisible()
        } else {
            watchFromBeginningButton.makeGone()
        }
    }

    override fun setQualityButtonVisibility(isVisible: Boolean) {
        qualityButtonVisible = isVisible
        if (isVisible) {
            qualityButton.makeVisible()
        } else {
            qualityButton.makeGone()
        }
    }

    /**
     * The activated state marks the button while its dialog is open.
     */
    internal fun setQualityDialogOpened(isOpened: Boolean) {
        qualityButton.isActivated = isOpened
    }

    fun setSeekbarListener(listener: (programTimestampMs: Long) -> Unit) {
        this.seekbarListener = listener
    }

    /**
     * Setting the max can make SeekBar reset its key step to about a twentieth of the max. For a
     * max of 3600 it would become 180, so the TV step of 10 is applied again straight after.
     */
    override fun setSeekbarMax(max: Int) {
        seekBar.max = max
        updateKeyProgressIncrement()
    }

    override fun setSeekbarProgress(progress: Int) {
        seekBar.progress = progress
    }

    override fun setSubtitle(text: Subtitle?) {
        val subtitlesAreOn = text != null
        // Only a subtitle change that follows a button click and really flips the state shows the
        // popup. Ordinary cue changes, and a null that keeps subtitles off, update silently.
        val shouldAnimate = subtitleUpdatePending && subtitlesAreOn != subtitlesActive
        // Cleared on every call, so only the first change after a click can animate.
        subtitleUpdatePending = false
        setSubtitlesState(subtitlesAreOn, animate = shouldAnimate)
    }

    internal fun setCanTimelineSeekByListener(
        listener: ((offset: Long, duration: Long) -> Boolean)?
    ) {
        canTimelineSeekByListener = listener
    }

    internal fun setDoubleTapSeekListener(listener: ((delta: Long) -> Boolean)?) {
        doubleTapSeekListener = listener
    }

    /**
     * The button stays disabled while the whole view is disabled, matching setEnabledState.
     */
    internal fun setFeedbackEnabled(isFeedbackEnabled: Boolean) {
        feedbackEnabled = isFeedbackEnabled
        feedbackButton.isEnabled = isEnabled && feedbackEnabled
    }

    /**
     * Resizes the mobile skin for compact or fullscreen use from dimension resources. TV layouts
     * are left as inflated.
     */
    fun applyLayout(layoutMode: PlayerSkinLayoutMode) {
        if (isTvPlayer) return
        // Stored before the work starts, so onConfigurationChanged can rerun the same mode.
        this.layoutMode = layoutMode
        // Both specs list the same fields. Most point to mode-specific dimensions, while compact
        // reuses the shared playback button, bottom controls and padding dimensions.
        val spec = when (layoutMode) {
            PlayerSkinLayoutMode.COMPACT -> MobileSkinLayoutSpec(
                screenEdgeMarginRes = R.dimen.player_skin_screen_edge_margin_compact,
                programTitleTextSizeRes = R.dimen.player_skin_program_title_text_size_compact,
                programRemainingTimeMarginTopRes = R.dimen.player_skin_program_remaining_time_margin_top_compact,
                programSecondaryTextSizeRes = R.dimen.player_skin_program_secondary_text_size_compact,
                programChannelTitleMarginTopRes = R.dimen.player_skin_program_channel_title_margin_top_compact,
                statusMarginTopRes = R.dimen.player_skin_status_margin_top_compact,
                statusPaddingHorizontalRes = R.dimen.player_skin_status_padding_horizontal_compact,
                statusPaddingVerticalRes = R.dimen.player_skin_status_padding_vertical_compact,
                statusIconSizeRes = R.dimen.player_skin_status_icon_size_compact,
                statusTextMarginStartRes = R.dimen.player_skin_status_text_margin_start_compact,
                statusTextSizeRes = R.dimen.player_skin_status_text_size_compact,
                timelineLabelTextSizeRes = R.dimen.player_skin_timeline_label_text_size_compact,
                timelineBottomControlsMarginRes =
                    R.dimen.player_skin_timeline_bottom_controls_margin_compact,
                playbackButtonSizeRes = R.dimen.player_skin_playback_button_size,
                seekIndicatorIconSizeRes = R.dimen.player_skin_seek_indicator_icon_size_compact,
                seekIndicatorContentSpacingRes =
                    R.dimen.player_skin_seek_indicator_content_spacing_compact,
                seekIndicatorTextSizeRes = R.dimen.player_skin_seek_indicator_text_size_compact,
                bottomControlsButtonSpacingRes = R.dimen.player_skin_bottom_controls_button_spacing,
                bottomControlsMarginBottomRes = R.dimen.player_skin_bottom_edge_margin_compact,
                bottomControlsHeightRes = R.dimen.player_skin_bottom_controls_height,
                bottomControlsInnerButtonSizeRes = R.dimen.player_skin_bottom_controls_inner_button_size,
                subtitlesButtonPaddingRes = R.dimen.player_skin_control_button_padding
            )
            PlayerSkinLayoutMode.FULLSCREEN -> MobileSkinLayoutSpec(
                screenEdgeMarginRes = R.dimen.player_skin_screen_edge_margin_fullscreen,
                programTitleTextSizeRes = R.dimen.player_skin_program_title_text_size_fullscreen,
                programRemainingTimeMarginTopRes =
                    R.dimen.player_skin_program_remaining_time_margin_top_fullscreen,
                programSecondaryTextSizeRes = R.dimen.player_skin_program_secondary_text_size_fullscreen,
                programChannelTitleMarginTopRes =
                    R.dimen.player_skin_program_channel_title_margin_top_fullscreen,
                statusMarginTopRes = R.dimen.player_skin_status_margin_top_fullscreen,
                statusPaddingHorizontalRes = R.dimen.player_skin_status_padding_horizontal_fullscreen,
                statusPaddingVerticalRes = R.dimen.player_skin_status_padding_vertical_fullscreen,
                statusIconSizeRes = R.dimen.player_skin_status_icon_size_fullscreen,
                statusTextMarginStartRes = R.dimen.player_skin_status_text_margin_start_fullscreen,
                statusTextSizeRes = R.dimen.player_skin_status_text_size_fullscreen,
                timelineLabelTextSizeRes = R.dimen.player_skin_timeline_label_text_size_fullscreen,
                timelineBottomControlsMarginRes =
                    R.dimen.player_skin_timeline_bottom_controls_margin_fullscreen,
                playbackButtonSizeRes = R.dimen.player_skin_playback_button_size_fullscreen,
                seekIndicatorIconSizeRes = R.dimen.player_skin_seek_indicator_icon_size_fullscreen,
                seekIndicatorContentSpacingRes =
                    R.dimen.player_skin_seek_indicator_content_spacing_fullscreen,
                seekIndicatorTextSizeRes = R.dimen.player_skin_seek_indicator_text_size_fullscreen,
                bottomControlsButtonSpacingRes =
                    R.dimen.player_skin_bottom_controls_button_spacing_fullscreen,
                bottomControlsMarginBottomRes = R.dimen.player_skin_bottom_edge_margin_fullscreen,
                bottomControlsHeightRes = R.dimen.player_skin_bottom_controls_height_fullscreen,
                bottomControlsInnerButtonSizeRes =
                    R.dimen.player_skin_bottom_controls_inner_button_size_fullscreen,
                subtitlesButtonPaddingRes = R.dimen.player_skin_subtitles_button_padding_fullscreen
            )
        }

        val resources = resources
        // Pixel sizes are rounded through getDimensionPixelSize, while text sizes use getDimension
        // and are applied in raw pixels so no second scaling happens.
        val screenEdgeMargin = resources.getDimensionPixelSize(spec.screenEdgeMarginRes)
        val programSecondaryTextSize = resources.getDimension(spec.programSecondaryTextSizeRes)
        // The same edge margin is reused below for the timeline labels, the feedback button, the
        // seek indicators and the bottom row, keeping all of them aligned.
        programInfoPanel.setMargins(
            start = screenEdgeMargin,
            top = screenEdgeMargin
        )
        programTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(spec.programTitleTextSizeRes)
        )
        programRemainingTime?.apply {
            setMargins(
                top = resources.getDimensionPixelSize(spec.programRemainingTimeMarginTopRes)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, programSecondaryTextSize)
        }
        programChannelTitle?.apply {
            setMargins(
                top = resources.getDimensionPixelSize(spec.programChannelTitleMarginTopRes)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, programSecondaryTextSize)
        }
        // Pill sizing runs only when the pill holds an icon or text view. Otherwise its margins
        // and padding are left as inflated.
        if (statusIcon != null || statusText != null) {
            val resources = resources
            val statusPaddingHorizontal = resources.getDimensionPixelSize(
                spec.statusPaddingHorizontalRes
            )
            val statusPaddingVertical = resources.getDimensionPixelSize(spec.statusPaddingVerticalRes)
            val statusIconSize = resources.getDimensionPixelSize(spec.statusIconSizeRes)
            statusPill.setMargins(
                top = resources.getDimensionPixelSize(spec.statusMarginTopRes)
            )
            // Relative padding, so start and end follow the layout direction.
            statusPill.setPaddingRelative(
                statusPaddingHorizontal,
                statusPaddingVertical,
                statusPaddingHorizontal,
                statusPaddingVertical
            )
            // A single size is used for width and height, keeping the icon square.
            statusIcon?.setViewSize(statusIconSize, statusIconSize)
            statusText?.apply {
                setMargins(
                    start = resources.getDimensionPixelSize(spec.statusTextMarginStartRes)
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(spec.statusTextSizeRes)
                )
            }
        }

        // The start label is inset from the start edge and the end label from the end edge. The
        // end label's start margin is reset to 0 so only the edge margin applies.
        val labelTextSize = resources.getDimension(spec.timelineLabelTextSizeRes)
        val labelEdgeMargin = resources.getDimensionPixelSize(spec.screenEdgeMarginRes)
        startTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        endTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        startTime.setMargins(start = labelEdgeMargin)
        // Both labels take the timeline label size from the spec for the current mode.
        endTime.setMargins(start = 0, end = labelEdgeMargin)

        // The feedback button is a square whose side equals the bottom-controls height, with
        // shared round-button padding in either mode.
        val feedbackButtonEdgeMargin = resources.getDimensionPixelSize(spec.screenEdgeMarginRes)
        val feedbackButtonSize = resources.getDimensionPixelSize(spec.bottomControlsHeightRes)
        val feedbackButtonPadding = resources.getDimensionPixelSize(
            R.dimen.player_skin_round_button_padding
        )
        // The layoutParams object is changed in place and assigned back, so the view requests a
        // new layout.
        val feedbackLayoutParams = feedbackButton.layoutParams
        feedbackLayoutParams.width = feedbackButtonSize
        feedbackLayoutParams.height = feedbackButtonSize
        feedbackButton.layoutParams = feedbackLayoutParams
        feedbackButton.setPadding(
            feedbackButtonPadding,
            feedbackButtonPadding,
            feedbackButtonPadding,
            feedbackButtonPadding
        )
        feedbackButton.setMargins(
            top = feedbackButtonEdgeMargin,
            end = feedbackButtonEdgeMargin
        )

        // Play and pause share one square size, so toggling between them does not shift the
        // layout.
        val playbackButtonSize = resources.getDimensionPixelSize(spec.playbackButtonSizeRes)
        listOf(playButton, pauseButton).forEach { button ->
            button.setViewSize(playbackButtonSize, playbackButtonSize)
        }

        val seekResources = resources
        val seekIndicatorEdgeMargin = seekResources.getDimensionPixelSize(spec.screenEdgeMarginRes)
        val seekIndicatorIconSize = seekResources.getDimensionPixelSize(spec.seekIndicatorIconSizeRes)
        val seekIndicatorContentSpacing = seekResources.getDimensionPixelSize(
            spec.seekIndicatorContentSpacingRes
        )
        val seekIndicatorTextSize = seekResources.getDimension(spec.seekIndicatorTextSizeRes)
        // Both indicators get the same icon and text sizes. Each is inset from its own edge, with
        // spacing between its icon and its text.
        listOfNotNull(seekBackwardIndicatorIcon, seekForwardIndicatorIcon).forEach { icon ->
            icon.setViewSize(seekIndicatorIconSize, seekIndicatorIconSize)
        }
        listOfNotNull(seekBackwardIndicatorText, seekForwardIndicatorText).forEach { text ->
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekIndicatorTextSize)
        }
        // The backward text sits after its icon and the forward icon after its text, so the
        // spacing goes on the second item of each indicator.
        seekBackwardIndicator?.setMargins(start = seekIndicatorEdgeMargin)
        seekForwardIndicator?.setMargins(end = seekIndicatorEdgeMargin)
        seekBackwardIndicatorText?.setMargins(start = seekIndicatorContentSpacing)
        seekForwardIndicatorIcon?.setMargins(start = seekIndicatorContentSpacing)

        val bottomControlsResources = resources
        val bottomControlsButtonSpacing = bottomControlsResources.getDimensionPixelSize(
            spec.bottomControlsButtonSpacingRes
        )
        val bottomControlsEdgeMargin = bottomControlsResources.getDimensionPixelSize(
            spec.screenEdgeMarginRes
        )
        val bottomControlsHeight = bottomControlsResources.getDimensionPixelSize(
            spec.bottomControlsHeightRes
        )
        val bottomControlsInnerButtonSize =
            bottomControlsResources.getDimensionPixelSize(spec.bottomControlsInnerButtonSizeRes)
        val bottomSubtitlesButtonPadding = bottomControlsResources.getDimensionPixelSize(
            spec.subtitlesButtonPaddingRes
        )
        // The bottom row and its tall buttons take the bar height. Square buttons take the inner
        // size, so they sit inside the bar.
        bottomControlsRow.setViewSize(height = bottomControlsHeight)
        muteButton.setViewSize(bottomControlsHeight, bottomControlsHeight)
        watchFromBeginningButton.setViewSize(height = bottomControlsHeight)
        recordedBroadcastsButton.setViewSize(height = bottomControlsHeight)
        programGuideButton.setViewSize(height = bottomControlsHeight)
        playerSkinSettingsGroup.setViewSize(height = bottomControlsHeight)
        // Missing optional buttons are skipped by listOfNotNull. The helpers also return early on
        // a null receiver.
        listOfNotNull(subtitlesButton, qualityButton, pictureInPictureButton, fullscreenButton)
            .forEach { button ->
                button.setViewSize(bottomControlsInnerButtonSize, bottomControlsInnerButtonSize)
            }
        subtitlesButton.setPadding(
            bottomSubtitlesButtonPadding,
            bottomSubtitlesButtonPadding,
            bottomSubtitlesButtonPadding,
            bottomSubtitlesButtonPadding
        )
        // The top margin separates the row from the timeline and the bottom margin keeps it off
        // the screen edge.
        bottomControlsRow.setMargins(
            start = bottomControlsEdgeMargin,
            top = bottomControlsResources.getDimensionPixelSize(
                spec.timelineBottomControlsMarginRes
            ),
            end = bottomControlsEdgeMargin,
            bottom = bottomControlsResources.getDimensionPixelSize(
                spec.bottomControlsMarginBottomRes
            )
        )
        bottomContentButtonsGroup.setMargins(start = bottomControlsButtonSpacing)
        programGuideButton?.setMargins(end = bottomControlsEdgeMargin)
        recordedBroadcastsButton.setMargins(start = bottomControlsButtonSpacing)
        // Visibility is refreshed last, after all the resizing is done.
        updateRecordedBroadcastsVisibility()
        updateProgramGuideVisibility()
    }

    /**
     * Gate for every seek path. The view, the panel and the seekbar must be enabled, a program
     * start must be known and the timeline must span at least one second.
     */
    fun canSeek(): Boolean {
        return isEnabled &&
            controlsPanel.isEnabled &&
            seekBar.isEnabled &&
            streamStartTime > 0L &&
            seekBar.max > 0
    }

    /**
     * The single place where controlsVisible changes, so the dependent buttons are refreshed every
     * time it does.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        controlsVisible = isVisible
        updateRecordedBroadcastsVisibility()
        updateProgramGuideVisibility()
        updateFullscreenButton()
    }

    /**
     * Toggles every control together. Feedback and the seekbar also need their own conditions, so
     * the view being enabled alone does not enable them.
     */
    private fun setEnabledState(isEnabled: Boolean) {
        progressBar.isEnabled = isEnabled
        playButton.isEnabled = isEnabled
        pauseButton.isEnabled = isEnabled
        programInfoPanel.isEnabled = isEnabled
        subtitlesButton.isEnabled = isEnabled
        muteButton?.isEnabled = isEnabled
        watchFromBeginningButton.isEnabled = isEnabled
        recordedBroadcastsButton.isEnabled = isEnabled
        programGuideButton?.isEnabled = isEnabled
        qualityButton.isEnabled = isEnabled
        pictureInPictureButton?.isEnabled = isEnabled
        feedbackButton.isEnabled = isEnabled && feedbackEnabled
        // A null player state or timeline leaves the seekbar disabled, because only an explicit
        // true passes.
        seekBar.isEnabled = isEnabled && playerState?.timeline?.enabled == true
        controlsPanel.isEnabled = isEnabled
    }

    /**
     * Pressed wins over the TV and mobile defaults. The pressed thumb shows during a drag or a key
     * move.
     */
    private fun setTimelineThumbPressed(isTimelineThumbPressed: Boolean) {
        if (!isBuiltInSkin) return

        val thumbDrawableRes = when {
            isTimelineThumbPressed -> R.drawable.bg_player_skin_seekbar_thumb_pressed
            isTvPlayer -> R.drawable.bg_player_skin_tv_seekbar_thumb
            else -> R.drawable.bg_player_skin_seekbar_thumb
        }
        // If the drawable cannot be loaded, the current thumb is kept.
        val thumbDrawable = context.getDrawable(thumbDrawableRes) ?: return
        seekBar.thumb = thumbDrawable
        // Centres the thumb on the progress point. For example, a 24 px wide drawable gives an
        // offset of 12. A drawable with no intrinsic width keeps the previous offset.
        if (thumbDrawable.intrinsicWidth > 0) {
            seekBar.thumbOffset = (thumbDrawable.intrinsicWidth / 2f).roundToInt()
        }
    }

    /**
     * Converts seekbar seconds into an epoch moment. Example: a start of 3_600_000 and progress 90
     * give 3_690_000. With no program or a zero-length timeline the target is 0.
     */
    fun updateSeekTarget() {
        seekTargetTime = if (streamStartTime > 0L && seekBar.max > 0) {
            streamStartTime + seekBar.progress.toLong() * 1000L
        } else {
            0L
        }
    }

    /**
     * The button shows only while the controls are visible and the guide is available, and it is
     * hidden in every other case.
     */
    fun updateProgramGuideVisibility() {
        val programGuideButton = programGuideButton ?: return
        if (controlsVisible && programGuideAvailable) {
            programGuideButton.isVisible = true
        } else {
            programGuideButton.isVisible = false
        }
    }

    /**
     * Called from setControlsVisible and applyLayout, so the button follows both the controls'
     * visibility and its availability flag.
     */
    fun updateRecordedBroadcastsVisibility() {
        if (controlsVisible && recordedBroadcastsAvailable) {
            recordedBroadcastsButton.makeVisible()
        } else {
            recordedBroadcastsButton.makeGone()
        }
    }

    /**
     * The button's activated state always follows the new value. The popup appears only when
     * animate is set and the layout has a popup.
     */
    fun setSubtitlesState(subtitlesActive: Boolean, animate: Boolean) {
        subtitlesButton.isActivated = subtitlesActive
        this.subtitlesActive = subtitlesActive
        if (!animate) return

        val subtitlesStatePopup = subtitlesStatePopup ?: return
        // Cancelling first restarts the 2-second timer, so quick toggles keep the popup up for 2
        // seconds after the last one.
        subtitlesStatePopup.removeCallbacks(hideSubtitlesPopup)
        subtitlesStatePopup.setText(
            if (subtitlesActive) {
                R.string.player_skin_subtitles_on
            } else {
                R.string.player_skin_subtitles_off
            }
        )
        subtitlesStatePopup.visibility = View.VISIBLE
        subtitlesStatePopup.postDelayed(hideSubtitlesPopup, 2_000L)
    }

    /**
     * Shows the target time above the thumb while the user seeks. Any missing input, or a zero
     * target, hides the label.
     */
    fun updateTimelinePreview() {
        val timelinePreviewLabel = timelinePreviewLabel ?: return
        if (!seekBar.isEnabled || seekBar.max <= 0 || streamStartTime <= 0L || seekTargetTime <= 0L) {
            timelinePreviewLabel.isVisible = false
            return
        }

        // The text is set and the label shown before positioning, so the label has a measured
        // width by the time the posted block runs.
        timelinePreviewLabel.text = timeFormat.format(Date(seekTargetTime))
        timelinePreviewLabel.visibility = View.VISIBLE
        // Runs after layout. For example, a thumb centre of 300 and a label width of 80 give x =
        // 260. Without a thumb the position is left unchanged.
        timelinePreviewLabel.post {
            timelinePreviewLabel.x = seekBar.thumb?.bounds?.centerX()
                ?.minus(timelinePreviewLabel.width / 2)
                ?.toFloat() ?: return@post
        }
    }

    /**
     * Shared by the playing, paused and ended states. It restores the background and each button
     * from its stored flag.
     */
    fun updateControlsVisibility() {
        background?.alpha = 255
        if (programTitleVisible) {
            programInfoPanel.isVisible = true
        } else {
            programInfoPanel.isVisible = false
        }
        controlsPanel.isVisible = true
        muteButton?.isVisible = !isTvPlayer
        if (subtitlesAvailable) {
            subtitlesButton.makeVisible()
        } else {
            subtitlesButton.makeGone()
        }
        if (watchFromBeginningAvailable) {
            watchFromBeginningButton.makeVisible()
        } else {
            watchFromBeginningButton.makeGone()
        }
        if (qualityButtonVisible) {
            qualityButton.makeVisible()
        } else {
            qualityButton.makeGone()
        }
        if (feedbackAvailable) {
            feedbackButton.isVisible = true
        } else {
            feedbackButton.isVisible = false
        }
        // Setting this last refreshes the recorded-broadcasts, program-guide and fullscreen
        // buttons after the others.
        setControlsVisible(true)
    }

    /**
     * Shows only the side that matches the sign of the summed delta. A sum of zero, reached by
     * equal backward and forward taps, takes the forward branch and reads 0 seconds.
     */
    fun showSeekIndicator(delta: Long) {
        removeCallbacks(hideSeekIndicatorsRunnable)
        hideSeekIndicators()
        // Whole seconds of the absolute delta. For example, -30000 becomes 30 on the backward
        // indicator.
        val seconds = (abs(delta) / 1000L).toInt()
        if (delta < 0L) {
            seekBackwardIndicatorText?.text = resources.getString(
                R.string.player_skin_seek_seconds,
                seconds
            )
            seekBackwardIndicator?.visibility = View.VISIBLE
        } else {
            seekForwardIndicatorText?.text = resources.getString(
                R.string.player_skin_seek_seconds,
                seconds
            )
            seekForwardIndicator?.visibility = View.VISIBLE
        }
    }

    /**
     * A step of 10 progress units equals 10 seconds, because progress counts seconds. Touch
     * devices keep whatever step SeekBar chose.
     */
    fun updateKeyProgressIncrement() {
        if (!isTvPlayer) return
        seekBar.keyProgressIncrement = 10
    }

    fun hideSeekIndicators() {
        seekBackwardIndicator?.isVisible = false
        seekForwardIndicator?.isVisible = false
    }

    /**
     * Drops a double-tap seek that has not been sent and the indicator timers. D-pad state is left
     * to resetState.
     */
    fun resetSeekState() {
        removeCallbacks(applyPendingSeekOffset)
        removeCallbacks(hideSeekIndicatorsRunnable)
        pendingSeekOffset = null
        hideSeekIndicators()
    }

    /**
     * Full reset used by the state changes. It ends any drag, any double-tap or D-pad seek and the
     * preview without sending a seek.
     */
    fun resetState() {
        seekPending = false
        resetSeekState()
        removeCallbacks(commitSeek)
        pendingSeekProgress = null
        timelinePreviewLabel?.isVisible = false
        setTimelineThumbPressed(false)
    }

    /**
     * Applies the last layout mode again, if any, so dimensions follow the new configuration.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutMode?.let(::applyLayout)
    }

    /**
     * Has the same effect in every call: the optional fullscreen button is hidden and disabled.
     */
    fun updateFullscreenButton() {
        val fullscreenButton = fullscreenButton ?: return
        fullscreenButton.isVisible = false
        fullscreenButton.isEnabled = false
    }

    /**
     * One instance per touch zone, each with a fixed signed offset in milliseconds.
     */
    private inner class SeekGestureListener(private val offset: Long) :
        GestureDetector.SimpleOnGestureListener() {

        /**
         * Claiming the down event is what lets the detector see the rest of the gesture and report
         * a double tap.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Returning false when seeking is not allowed leaves any earlier pending sum
            // untouched.
            if (!canSeek()) return false
            // consecutive double taps add up to one seek that is applied once tapping stops
            val offsetSum = (pendingSeekOffset ?: 0L) + offset
            pendingSeekOffset = offsetSum
            // Example: three double taps on the forward zone give sums of 10000, 20000 and 30000,
            // and the indicator reads 30.
            showSeekIndicator(offsetSum)
            removeCallbacks(applyPendingSeekOffset)
            // Reposting delays the apply step until one timeout after the last double tap.
            postDelayed(applyPendingSeekOffset, doubleTapTimeout)
            return true
        }
    }

    companion object {
        /**
         * Sets only the margins that were passed. It does nothing for a null view or for layout
         * params without margins.
         */
        private fun View?.setMargins(
            @Px start: Int? = null,
            @Px top: Int? = null,
            @Px end: Int? = null,
            @Px bottom: Int? = null
        ) {
            if (this == null) return
            // Only MarginLayoutParams carry margins. Other parent types silently keep their
            // layout.
            val lp = (this.layoutParams as? ViewGroup.MarginLayoutParams) ?: return
            start?.let { lp.marginStart = it }
            top?.let { lp.topMargin = it }
            end?.let { lp.marginEnd = it }
            bottom?.let { lp.bottomMargin = it }
            // Assigning the same params back makes the view request a new layout.
            this.layoutParams = lp
        }

        /**
         * Height is always set and width only when given. A null view is ignored.
         */
        private fun View?.setViewSize(width: Int? = null, height: Int) {
            if (this == null) return
            val lp = this.layoutParams
            width?.let { lp.width = it }
            lp.height = height
            this.layoutParams = lp
        }
    }

    /**
     * One set of dimension resource IDs for a layout mode. applyLayout resolves them against the
     * current configuration each time it runs.
     */
    data class MobileSkinLayoutSpec(
        val screenEdgeMarginRes: Int,
        val programTitleTextSizeRes: Int,
        val programRemainingTimeMarginTopRes: Int,
        val programSecondaryTextSizeRes: Int,
        val programChannelTitleMarginTopRes: Int,
        val statusMarginTopRes: Int,
        val statusPaddingHorizontalRes: Int,
        val statusPaddingVerticalRes: Int,
        val statusIconSizeRes: Int,
        val statusTextMarginStartRes: Int,
        val statusTextSizeRes: Int,
        val timelineLabelTextSizeRes: Int,
        val timelineBottomControlsMarginRes: Int,
        val playbackButtonSizeRes: Int,
        val seekIndicatorIconSizeRes: Int,
        val seekIndicatorContentSpacingRes: Int,
        val seekIndicatorTextSizeRes: Int,
        val bottomControlsButtonSpacingRes: Int,
        val bottomControlsMarginBottomRes: Int,
        val bottomControlsHeightRes: Int,
        val bottomControlsInnerButtonSizeRes: Int,
        val subtitlesButtonPaddingRes: Int,
    )

}
