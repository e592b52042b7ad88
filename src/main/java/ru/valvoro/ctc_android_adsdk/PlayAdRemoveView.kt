/*
 * Detaches the current ad view from its parent on the main thread, because view hierarchy changes
 * need the UI thread.
 */
package ru.valvoro.ctc_android_adsdk

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayAdRemoveView(private val viewer: AdViewer) {
    suspend fun run() {
        val view = viewer.adView as? View
        withContext(Dispatchers.Main) {
            view.removeViewFromParent()
        }
    }
}
