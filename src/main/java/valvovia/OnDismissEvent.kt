/*
 * Banner event that carries a text string and prints as OnDismiss.
 */
package valvovia

data class OnDismissEvent(val text: String) : KidsBannerEvent {
    override fun toString(): String = "OnDismiss(text=$text)"
}
