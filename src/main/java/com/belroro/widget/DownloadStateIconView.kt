/*
 * Shows a download's state as a layered icon made of a background drawable, an optional foreground
 * overlay, a progress indicator and an optional text line. Sizes and text visibility are set once
 * from XML attributes at construction. Data binding routes the downloadItem attribute to
 * setDownloadState, which looks up drawables in the map pair chosen by the compact flag and
 * updates every child. setCanDownload acts as a gate: while it is false, a disabled icon is shown,
 * setDownloadState only stores its item and setStateText drops its text. Switching it back to true
 * redraws the last stored item.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import com.belroro.R
import com.belroro.databinding.VDownloadStateIconBinding
import com.belroro.extensions.setVisible
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.utils.ContextResReader

/**
 * Maps the downloadItem binding attribute onto setDownloadState, so a layout expression passes a
 * DownloadItem straight to it.
 */
@BindingMethods(
    BindingMethod(type = DownloadStateIconView::class, attribute = "downloadItem", method = "setDownloadState")
)
class DownloadStateIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Read once from the compact styleable attribute, defaulting to false; it picks both the
     * container size and which map pair is used.
     */
    private val compact: Boolean
    private val showStateText: Boolean
    private val binding: VDownloadStateIconBinding

    /**
     * Read inside the root click lambda at click time, so a listener set after construction still
     * gets clicks; while null, clicks do nothing.
     */
    private var menuClickListener: View.OnClickListener? = null

    /**
     * Last item passed to setDownloadState, kept even while disabled so that setCanDownload(true)
     * can redraw it.
     */
    private var downloadItem: DownloadItem = DownloadItem.EMPTY

    private val resReader = ContextResReader(context)

    private var canDownload: Boolean = true

    /**
     * The pivot is at half the view's own width and height, so the background turns in place;
     * repeat, interpolator and duration are set in setDownloadState.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
    )

    /**
     * States missing from these maps, such as IN_PROGRESS, get 0 in setDownloadState, which hides
     * the background image.
     */
    private val compactBackgroundIcons = mapOf(
        DownloadState.WAIT_CAPABILITY to R.drawable.ic_download_state_compact_queued,
        DownloadState.INITIALIZATION to R.drawable.ic_download_state_compact_queued,
        DownloadState.QUEUED to R.drawable.ic_download_state_compact_queued,
        DownloadState.COMPLETED to R.drawable.ic_download_state_compact_completed,
        DownloadState.PAUSED to R.drawable.ic_download_state_compact_paused,
        DownloadState.ERROR to R.drawable.ic_download_state_compact_error,
        DownloadState.NOT_AVAILABLE to R.drawable.ic_download_state_compact_not_available,
        DownloadState.UNKNOWN to R.drawable.ic_download_state_compact_none
    )
    private val backgroundIcons = mapOf(
        DownloadState.WAIT_CAPABILITY to R.drawable.ic_download_state_queued,
        DownloadState.INITIALIZATION to R.drawable.ic_download_state_queued,
        DownloadState.QUEUED to R.drawable.ic_download_state_queued,
        DownloadState.COMPLETED to R.drawable.ic_download_state_completed,
        DownloadState.PAUSED to R.drawable.ic_download_state_paused,
        DownloadState.ERROR to R.drawable.ic_download_state_error,
        DownloadState.NOT_AVAILABLE to R.drawable.ic_download_state_not_available,
        DownloadState.UNKNOWN to R.drawable.ic_download_state_none
    )
    /**
     * Only the three waiting states have an overlay, and having both an overlay and a background
     * is what starts the spin.
     */
    private val compactForegroundIcons = mapOf(
        DownloadState.WAIT_CAPABILITY to R.drawable.ic_download_state_compact_downloading_fg,
        DownloadState.INITIALIZATION to R.drawable.ic_download_state_compact_downloading_fg,
        DownloadState.QUEUED to R.drawable.ic_download_state_compact_downloading_fg
    )
    private val foregroundIcons = mapOf(
        DownloadState.WAIT_CAPABILITY to R.drawable.ic_download_state_downloading_fg,
        DownloadState.INITIALIZATION to R.drawable.ic_download_state_downloading_fg,
        DownloadState.QUEUED to R.drawable.ic_download_state_downloading_fg
    )

    init {
        val iconSize = context.resources.getDimensionPixelSize(
            R.dimen.compact_download_state_icon_size
        )
        val smallIconSize = context.resources.getDimensionPixelSize(
            R.dimen.small_download_state_icon_size
        )

        // The finally block recycles the TypedArray even if a read throws; both vals must be
        // assigned here before the code below uses them.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DownloadStateIconView)
        try {
            compact = array.getBoolean(R.styleable.DownloadStateIconView_compact, false)
            showStateText = array.getBoolean(R.styleable.DownloadStateIconView_showStateText, false)
        } finally {
            array.recycle()
        }
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false returns the layout root itself, which is then added
        // and bound.
        val root = inflater.inflate(R.layout.v_download_state_icon, this, false)
        addView(root)
        binding = VDownloadStateIconBinding.bind(root)

        // Compact views use the compact dimension, all others the small one, for both width and
        // height.
        val inflatedSize = if (compact) iconSize else smallIconSize

        with(binding) {
            liDownloadStateIconText.setVisible(showStateText)
            liDownloadStateIconContainer.layoutParams.apply {
                width = inflatedSize
                height = inflatedSize
            }
            liDownloadStateIconContainer.requestLayout()
            // Children that are not clickable do not consume taps, so taps fall through to the
            // root's listener.
            liDownloadStateIconContainer.isClickable = false
            liDownloadStateIconText.isClickable = false

            root.setOnClickListener { menuClickListener?.onClick(it) }
        }
    }

    fun setCanDownload(canDownload: Boolean) {
        this.canDownload = canDownload
        // Stops any spin and empties the text directly, because setStateText ignores calls while
        // disabled; resource 0 clears the foreground.
        if (!canDownload) {
            with(binding) {
                liDownloadStateIconBackground.animation = null
                liDownloadStateIconText.text = ""
                liDownloadStateIconForeground.setImageResource(0)
                liDownloadStateIconBackground.setImageResource(
                    if (compact) {
                        R.drawable.ic_download_state_compact_disabled
                    } else {
                        R.drawable.ic_download_state_disabled
                    }
                )
                liDownloadStateIconProgress.setVisible(false)
            }
        } else {
            // Re-applying the stored item restores the icons, progress and text that the disabled
            // branch cleared.
            setDownloadState(downloadItem)
        }
    }

    fun setDownloadState(download: DownloadItem) {
        downloadItem = download
        // The item is stored before this check, so updates that arrive while disabled are not
        // lost.
        if (!canDownload) return
        val foregroundIcon = if (compact) {
            compactForegroundIcons[download.state] ?: 0
        } else {
            foregroundIcons[download.state] ?: 0
        }
        val backgroundIcon = if (compact) {
            compactBackgroundIcons[download.state] ?: 0
        } else {
            backgroundIcons[download.state] ?: 0
        }
        with(binding) {
            liDownloadStateIconForeground.setImageResource(foregroundIcon)
            liDownloadStateIconBackground.setImageResource(backgroundIcon)

            // For example, a non-compact QUEUED item shows the downloading overlay over the queued
            // background, hides the progress and spins. An IN_PROGRESS item maps to 0 for both
            // images, hides them and shows progress at intPercents.
            liDownloadStateIconForeground.setVisible(foregroundIcon != 0 && download.state != DownloadState.IN_PROGRESS)
            liDownloadStateIconBackground.setVisible(backgroundIcon != 0 && download.state != DownloadState.IN_PROGRESS)

            liDownloadStateIconProgress.setVisible(download.state == DownloadState.IN_PROGRESS)
            liDownloadStateIconProgress.progress = download.intPercents

            liDownloadStateIconText.setVisible(showStateText)
            setStateText(download.getDescText(resReader))

            // Background spins slowly while a foreground overlay is shown
            if (backgroundIcon != 0 && foregroundIcon != 0) {
                rotateAnimation.apply {
                    repeatMode = Animation.RESTART
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 10000
                }
                // Starting only when nothing is attached keeps repeated updates in a waiting state
                // from restarting the rotation at 0 degrees.
                if (liDownloadStateIconBackground.animation == null) {
                    liDownloadStateIconBackground.startAnimation(rotateAnimation)
                }
            } else {
                // Detaching ends the spin for states without an overlay and lets the null check
                // above start it again later.
                liDownloadStateIconBackground.animation = null
            }

        }
    }

    fun setOnMenuClick(listener: View.OnClickListener?) {
        menuClickListener = listener
    }

    fun setStateText(text: String) {
        // While disabled, the text stays empty, as set by setCanDownload.
        if (!canDownload) return
        binding.liDownloadStateIconText.text = text
    }

    companion object {
        // True if the id belongs to one of the download state icon views
        fun isTargetViewId(@IdRes id: Int): Boolean {
            // Returns true for exactly these seven ids and false for any other id.
            return id == R.id.liDownloadStateIconContainer || id == R.id.downloadStateBackground
                    || id == R.id.downloadStateForeground || id == R.id.downloadStateProgress
                    || id == R.id.downloadStateText || id == R.id.downloadStateIcon
                    || id == R.id.downloadStateNone
        }
    }

}
