/*
 * Routes key presses from a view to one of two handlers, chosen by the integer type. Type 0 treats
 * the target as a midroll ad event listener and turns a Back press into WebView history
 * navigation. Any other type treats the target as live stream controls and drives TV seeking with
 * the D-pad. The controls hold the seek state: pendingSeekProgress records where a run of arrow
 * presses began, and the commitSeek runnable is cancelled on each press and posted again on
 * release, so the seek runs only after presses stop. Returning true consumes the key, and false
 * leaves it to the view's own handling.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import nsk.ads.sdk.library.configurator.utils.Logger2
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView

class KeyEventRouter(
    val type: Int,
    val target: Any
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                val listener = target as MidrollAdEventListener
                Logger2.log("### WebView handle GoBack !")
                if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    Logger2.log("### Ask WebView -> CanGoBack ?")
                    if ((listener.manager as MidrollVastManager).webView.canGoBack()) {
                        Logger2.log("### Answer is YES")
                        (v as WebView).goBack()
                        return true
                    }
                    Logger2.log("### Answer is NO")
                }
                // Key-up events and keys other than Back reach this line and return false, as does
                // a Back press when there is no history.
                return false
            }
            else -> {
                val controls = target as LiveStreamControlsView
                val isArrowKey = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                val seekRunnable = controls.commitSeek
                if (controls.isTvPlayer && isArrowKey) {
                    val action = event!!.action
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Each arrow press cancels the pending delayed seek, so a run of presses
                        // ends in a single seek.
                        controls.removeCallbacks(seekRunnable)
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            // At either end of the bar the press is consumed, so the progress
                            // never moves below 0 or above max.
                            if (controls.seekBar.progress <= 0) {
                                return true
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            if (controls.seekBar.progress >= controls.seekBar.max) {
                                return true
                            }
                        }
                        // remember the progress at which seeking started
                        if (controls.pendingSeekProgress == null) {
                            controls.pendingSeekProgress = controls.seekBar.progress
                        }
                        // Returning false lets the arrow key reach the view's own handling.
                        return false
                    }
                    if (action == KeyEvent.ACTION_UP) {
                        if (controls.isTvPlayer && controls.pendingSeekProgress != null) {
                            controls.removeCallbacks(seekRunnable)
                            // The seek runs one double-tap timeout after the last release, and any press before
                            // then cancels it.
                            controls.postDelayed(seekRunnable, controls.doubleTapTimeout)
                        }
                        // Releases of arrow keys are consumed even when no seek is pending.
                        return true
                    }
                }
                // Center or Enter commits at once: key-down only cancels the delayed seek, and
                // key-up runs the seek directly.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    controls.removeCallbacks(seekRunnable)
                    if (event!!.action == KeyEvent.ACTION_UP) {
                        controls.commitSeek()
                    }
                    return true
                }
                return false
            }
        }
    }
}
