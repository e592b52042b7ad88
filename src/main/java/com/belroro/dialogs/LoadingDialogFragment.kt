/*
 * Shows a full-screen, non-cancelable loading dialog and reconciles show and dismiss calls through
 * two process-wide counters shared by every instance. Each show or showNow raises requestCount;
 * the static dismiss raises showingCount only while requests outnumber it, then dismisses the
 * fragment found under TAG and lowers both. For example, a show followed by a dismiss before the
 * fragment is added leaves request 1 and showing 1, with no fragment found. onStart later sees
 * showing above zero, dismisses itself and returns both counters to 0.
 */
package com.belroro.dialogs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belroro.R
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Full-screen loading dialog. The counters keep track of dismiss requests,
 * so a dismiss that arrives before the dialog has started is applied in [onStart].
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentNoBackgroundTheme)
        setCancelable(false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        requestCount.incrementAndGet()
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        requestCount.incrementAndGet()
        super.showNow(manager, tag)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (showingCount.get() > 0) {
            try {
                dismiss()
                requestCount.decrementAndGet()
                showingCount.decrementAndGet()
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.v_custom_loading_dialog, container, false)
    }

    companion object {

        private const val TAG = "LoadingDialogFragment"

        private val requestCount = AtomicInteger(0)
        private val showingCount = AtomicInteger(0)

        fun dismiss(fragmentManager: FragmentManager) {
            // A dismiss with no outstanding show, such as a second dismiss for one show, is
            // ignored.
            if (requestCount.get() > showingCount.get()) {
                showingCount.incrementAndGet()

                (fragmentManager.findFragmentByTag(TAG) as LoadingDialogFragment?)?.let { fragment ->
                    try {
                        fragment.dismiss()
                        if (requestCount.get() > 0) {
                            requestCount.decrementAndGet()
                            showingCount.decrementAndGet()
                        }
                    } catch (e: Exception) {
                        Timber.e(e, TAG)
                    }
                }
            }
        }
    }
}
