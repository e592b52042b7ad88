/*
 * Attaches the holder's view to a ViewTreeHolder owner, fetched or created for that view, and asks
 * bindingCallback for a state, which replaces wrapper and triggers updateWrapper only when it
 * differs. The owner is kept in rootState so onDetach can decrease its count. bindingCallback must
 * be set before onAttach, or the lateinit read throws.
 */
package valvovia

import android.view.View

class AttachedViewHolder(initialState: StateHolder2) : PaddingAdjustModifier(initialState) {
    var rootState: ViewTreeHolder? = null
    lateinit var bindingCallback: Function1<ViewTreeHolder, StateHolder2>

    override fun onAttach() {
        val view = ItemLookup2.getView(this)
        val viewMap = ViewTreeHolder.holders
        val viewTreeHolder = ComposeUtils2.getOrCreateOwner(view)
        viewTreeHolder.attach(view)
        val state = bindingCallback(viewTreeHolder)
        if (state != wrapper) {
            wrapper = state
            updateWrapper()
        }
        // The owner is stored before super.onAttach so onDetach later works on this same holder;
        // if rootState is null there, nothing is released.
        rootState = viewTreeHolder
        super.onAttach()
    }

    override fun onDetach() {
        val view = ItemLookup2.getView(this)
        val holder = rootState
        // Release the view's listeners once the last attached holder is gone
        if (holder != null && --holder.count == 0) {
            val viewTags = ViewRegistry.views
            ViewCompatHelper.clearTag(view, null)
            ViewGroupHost.setHost(view, null)
            view.removeOnAttachStateChangeListener(holder.listener)
        }
        super.onDetach()
    }
}
