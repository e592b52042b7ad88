package valvovia

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

abstract class BaseDialogFragment : Fragment() {
    var currentDialog: Dialog? = null
    val mainHandler = Handler(Looper.getMainLooper())

    // Replaces the shown dialog, only once the fragment has reached the resumed state.
    fun showDialog(dialog: Dialog) {
        // Before resume the dialog is dropped and is neither shown nor stored.
        if (isResumed) {
            currentDialog?.dismiss()
            currentDialog = dialog
            dialog.show()
        }
    }
}
