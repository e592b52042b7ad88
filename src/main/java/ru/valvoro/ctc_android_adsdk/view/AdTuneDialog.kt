/*
 * Bundles an erid token and advertiser text with the system clipboard manager, which the overlay
 * uses to copy either value.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.ClipboardManager
import android.content.Context

class AdTuneDialog(context: Context, val token: String, val advertiserInfo: String) {
    val clipboardManager: ClipboardManager?

    init {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    companion object
}
