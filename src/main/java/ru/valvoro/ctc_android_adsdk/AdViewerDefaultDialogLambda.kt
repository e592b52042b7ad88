/*
 * Shows a lost-connection yes/no dialog for an AdViewer and passes the user's choice to a
 * caller-supplied callback. The new dialog is stored on the AdViewer and replaces any dialog
 * previously stored there.
 */
package ru.valvoro.ctc_android_adsdk

import com.belroro.R

import android.app.AlertDialog
import android.content.Context

internal class AdViewerDefaultDialogLambda(

        private val adViewer: AdViewer,
        private val context: Context

) : Function1<(Boolean) -> Unit, Unit> {

    override fun invoke(callback: (Boolean) -> Unit) {
        // Dismiss any dialog still stored on the AdViewer first, so repeated calls replace it
        // instead of stacking several dialogs.
        adViewer.dialog?.apply { dismiss() }
        // Both buttons report to the same callback: yes with true, no with false.
        adViewer.dialog = AlertDialog.Builder(context)
                .setTitle(R.string.adsdk_lost_connection)
                .setPositiveButton(R.string.adsdk_yes, { _, _ -> callback(true) })
                .setNegativeButton(R.string.adsdk_no, { _, _ -> callback(false) })
                .create()
                .apply { show() }
    }
}
