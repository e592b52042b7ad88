/*
 * Gives fragments a handler on the main looper and one tracked dialog, so a newly shown dialog
 * first dismisses the previous one.
 */
package ru.welsavia.channelone.tv1player.player

import android.app.Dialog
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    internal var currentDialog: Dialog? = null
    internal val mainHandler = Handler(Looper.getMainLooper())

    internal fun showDialog(dialog: Dialog) {
        // When the fragment is not resumed, the dialog is neither shown nor stored.
        if (isResumed) {
            currentDialog?.dismiss()
            currentDialog = dialog
            dialog.show()
        }
    }
}
