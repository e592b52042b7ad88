package valvovia

import com.belroro.dialogs.DialogEvent


data class OnDismissEvent(val text: String) : DialogEvent {
    /**
     * toString prints OnDismiss(text=...) instead of the class name, so logs show that label.
     */
    override fun toString(): String = "OnDismiss(text=$text)"
}
