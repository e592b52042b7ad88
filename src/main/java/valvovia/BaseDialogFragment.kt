package valvovia

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

abstract class BaseDialogFragment : Fragment() {
    var currentDialog: Dialog? = null
    val mainHandler = Handler(Looper.getMainLooper())

    // Replaces the shown dialog, only once the fragment state has reached 7.
    fun showDialog(dialog: Dialog) {
        // Below state 7 the dialog is dropped and is neither shown nor stored.
        if (b >= 7) {
            currentDialog?.dismiss()
            currentDialog = dialog
            dialog.show()
        }
    }
}
