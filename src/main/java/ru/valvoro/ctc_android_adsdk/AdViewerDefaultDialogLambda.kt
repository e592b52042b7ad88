package ru.valvoro.ctc_android_adsdk

import com.belroro.R

import android.app.AlertDialog
import android.content.Context
import valvovia.dialog.DialogButtonListener

internal class AdViewerDefaultDialogLambda(

        private val adViewer: AdViewer,
        private val context: Context

) : Function1<(Boolean) -> Unit, Unit> {

    override fun invoke(callback: (Boolean) -> Unit) {
        // Only one dialog is kept: any previous one is dismissed before the new one replaces it.
        adViewer.dialog?.apply { dismiss() }
        // Both buttons report to the same callback.
        adViewer.dialog = AlertDialog.Builder(context)
                .setTitle(R.string.adsdk_lost_connection)
                .setPositiveButton(R.string.adsdk_yes, DialogButtonListener(callback, 0))
                .setNegativeButton(R.string.adsdk_no, DialogButtonListener(callback, 1))
                .create()
                .apply { show() }
    }
}
