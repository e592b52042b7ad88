/*
 * Moves a holder's view between its container and the window of a showing dialog fragment, or
 * releases the holder, depending on kind. Kind 0 puts the view into the decor view of the last
 * showing dialog that has a window. When there is no such dialog, it puts the view back into the
 * container at the holder's index, and in both cases it then requests focus. Kind 1 unregisters
 * the holder's listener and nulls view, container and host, so a later kind 0 run returns at once.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

class FocusRestoreAction(private val owner: FocusRestoreHolder, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val h = owner
                val host = h.host as FragmentHost? ?: return
                val fragments = FocusRestoreHolder.collectFragments(host.getFragments())
                // Topmost shown dialog fragment that has a window
                val topDialog = fragments.findLast { dp ->
                    dp.isShowing() && dp.dialog?.getWindow() != null
                }
                val window = topDialog?.dialog?.getWindow()
                val dialogRoot = (window?.getDecorView() as? ViewGroup) ?: run {
                    val d = h.container as ViewGroup?
                    if (d != null && (h.view as View?)?.getParent() != d) {
                        FocusRestoreHolder.moveView(h.index, h.view as View?, d)
                        (h.view as View?)?.requestFocus()
                    }
                    return
                }
                if ((h.view as View?)?.getParent() != dialogRoot) {
                    // The view is added to the dialog root with -1 rather than the holder's index,
                    // and this happens only when it is not already that root's child.
                    FocusRestoreHolder.moveView(-1, h.view as View?, dialogRoot)
                    var actFocus: View? = null
                    val container = h.container as ViewGroup?
                    if (container != null) {
                        var ctx: Context? = container.context
                        // Walks the ContextWrapper chain up to the Activity. If no Activity is
                        // found, actFocus stays null and nothing is cleared.
                        while (ctx is ContextWrapper) {
                            if (ctx is Activity) {
                                actFocus = ctx.currentFocus
                                break
                            }
                            ctx = ctx.baseContext
                        }
                    }
                    // The activity's focused view is cleared only when it is some other view, so
                    // focus can pass to the moved view.
                    if (actFocus != null && actFocus != (h.view as View?)) actFocus.clearFocus()
                    (h.view as View?)?.requestFocus()
                }
            }
            else -> {
                val h = owner
                (h.host as FragmentHost?)?.getFragments()?.removeListener(h.listener as FragmentListener)
                h.view = null
                h.container = null
                h.host = null
            }
        }
    }
}
