/*
 * Builds a FrameLayout overlay for a VAST ad from the postroll layout, sends its button clicks to
 * a VastViewOverlayListener and turns each VastViewOverlay setter into child-view visibility or
 * text. The close and skip buttons both report onClosed, the play button reports
 * onActionPauseResume, the subtitle reports onGoTo, and the info icon opens the dialog that
 * trackEvent builds. Several setters ask for focus through a coroutine on the main dispatcher, and
 * the shared focusJob lets only one focus request run in any five-second window. The view fields
 * must stay below the inflating init block, because initializers and init blocks run in
 * declaration order.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.core.view.isGone
import androidx.core.view.isVisible

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayListener
import com.belroro.extensions.setViewVisible

open class AdSDKVastViewOverlay(context: Context) :
    VastViewOverlay, FrameLayout(context, null, 0), CoroutineScope {

    /**
     * Set through setActionListener; while it is null, every click handler does nothing because
     * each one uses a safe call.
     */
    private var actionListener: VastViewOverlayListener? = null
    /**
     * Non-null while a focus request and its five-second hold-off are running; requestFocusDelayed
     * drops new requests during that time.
     */
    private var focusJob: Job? = null
    private val parentJob = SupervisorJob()
    /**
     * Coroutines run on Default unless they name another dispatcher, as requestFocusDelayed does
     * with Main; the SupervisorJob keeps one failing child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + parentJob
    override fun getView(): View = this

    /**
     * Created only by trackEvent when complaints are enabled; before that, tapping the info icon
     * shows nothing.
     */
    private var tuneDialog: AlertDialog? = null

    init {
        // Attaches the inflated children to this view, so the findViewById calls below can resolve
        // them.
        LayoutInflater.from(context).inflate(R.layout.item_default_postroll_overlay, this, true)
    }

    /**
     * Lookups typed nullable may be missing from the layout and are used only through safe calls;
     * the ones ending in !! throw NullPointerException during construction if their id is absent.
     */
    private val timerText = findViewById<TextView?>(R.id.countdownV)
    private val closeButton: ImageView = findViewById<ImageView>(R.id.closeAdV)!!

    private val subtitleView = findViewById<TextView?>(R.id.txt_ad_type_erid)
    private val infoIcon = findViewById<ImageView?>(R.id.btn_ad_info)
    private val skipButton: TextView = findViewById<TextView>(R.id.skipAdV)!!
    private val playButton: ImageView = findViewById<ImageView>(R.id.playButtonV)!!
    private val progressBar: ProgressBar = findViewById<ProgressBar>(R.id.progressBarV)!!

    private val eridText: TextView = findViewById<TextView>(R.id.txt_erid)!!
    private val titleText: TextView = findViewById<TextView>(R.id.adTitleV)!!
    private val advertiserText: TextView = findViewById<TextView>(R.id.txt_ad_info)!!

    private val focusTarget = findViewById<View?>(R.id.ad_top_overlay)

    /**
     * Runs after every view field above has been assigned, so the listeners attach to views that
     * already exist.
     */
    init {
        closeButton.setOnClickListener { v: View? -> actionListener?.onClosed() }
        subtitleView?.setOnClickListener { v: View? -> actionListener?.onGoTo(VastViewGoToContext()) }
        infoIcon?.setOnClickListener { v2: View? ->
            tuneDialog?.show()
        }
        skipButton.setOnClickListener { v3: View? -> actionListener?.onClosed() }
        playButton.setOnClickListener { v4: View? -> actionListener?.onActionPauseResume() }
    }

    override fun setActionListener(listener: VastViewOverlayListener?) {
        this.actionListener = listener
    }

    @CallSuper
    final override fun setProgressVisible(visible: Boolean) {
        skipButton.setViewVisible(visible)

        if (visible) {
            requestFocusDelayed(skipButton)
        }
    }

    @CallSuper
    final override fun setControlsVisible(play: Boolean) {
        // Inverted: the play button shows only when play is false.
        playButton.setViewVisible(!play)
    }

    @CallSuper
    final override fun setFullscreen(full: Boolean) {
        progressBar.setViewVisible(full)
    }

    @CallSuper
    final override fun setOffset(offset: Double, length: Double) {
        // Truncates toward zero, so length 15.0 and offset 3.7 give 11.3 and then 11, which picks
        // both the plural form and the number shown.
        val secondsLeft = (length - offset).toInt()
        timerText?.text = resources.getQuantityString(R.plurals.ad_seconds_left, secondsLeft, secondsLeft)
    }

    @CallSuper
    final override fun setPosterUrl(url: String?) {
        titleText.text = url
    }

    @CallSuper
    final override fun setClickUrl(url: String?) {
        subtitleView?.text = url
    }

    @CallSuper
    final override fun setLooping(loop: Boolean) {
        // The check on subtitleView, a val, lets it smart-cast to non-null.
        if (subtitleView != null) {
            subtitleView.setViewVisible(loop)
        }

        if (loop) {
            val target = focusTarget
            requestFocusDelayed(target)
            // Each call with loop true replaces the click listener on the target, which then
            // reports onActionRestart.
            target?.setOnClickListener { v5: View? -> actionListener?.onActionRestart() }
        }
    }

    @CallSuper
    final override fun setCloseVisible(clickable: Boolean) {
        // Changes whether the whole overlay is clickable; no child view's visibility changes.
        isClickable = clickable
    }

    @CallSuper
    final override fun setMuted(muted: Boolean) {
        // The close button's visibility follows the muted flag, and it takes focus when shown.
        closeButton.setViewVisible(muted)

        if (muted) {
            requestFocusDelayed(closeButton)
        }
    }

    @CallSuper
    final override fun trackEvent(token: String, advertiserInfo: String, isComplaintEnabled: Boolean) {
        eridText.text = token
        advertiserText.text = advertiserInfo
        if (isComplaintEnabled) {
            infoIcon?.isVisible = true
            // Holds the token, the advertiser text and the clipboard manager that the item handler
            // below uses.
            val dialog = AdTuneDialog(context, token, advertiserInfo)
            val alertDialog = AlertDialog.Builder(context)
            val items = arrayOf(
                context.getString(R.string.periscope_ad_landing_messanger_copy_erid),
                context.getString(R.string.periscope_ad_landing_messanger_copy_company)
            )
            alertDialog
                .setItems(items) { _: DialogInterface?, which: Int ->
                    // Copies the chosen value (token or advertiser info) to the clipboard
                    val data = when (which) {
                        // Index 0 matches the first item string and index 1 the second, so the two
                        // lists must keep the same order.
                        0 -> dialog.token
                        1 -> dialog.advertiserInfo
                        else -> null
                    }
                    if (data != null) {
                        dialog.clipboardManager?.setPrimaryClip(ClipData.newPlainText("text", data))
                    }
                }
                .setCancelable(true)
            // Each call with complaints enabled builds and stores a new dialog in place of the old
            // one.
            tuneDialog = alertDialog.create()
        } else {
            // Hides both texts; the info icon keeps whatever visibility it already had.
            eridText.isGone = true
            advertiserText.isGone = true
        }
    }

    private fun requestFocusDelayed(view: View?) {
        // The request is dropped when a job is already active or the view is null; for example,
        // setProgressVisible(true) followed by setMuted(true) within five seconds focuses only the
        // skip button.
        if (focusJob == null && view != null) {
            focusJob = launch(Dispatchers.Main) {
                view.requestFocus()

                delay(5_000)
                // Cleared only after the delay, so the next request can start a new focus job.
                focusJob = null
            }
        }
    }
}
