/*
 * Carries the paywall state of a close click; equality, hashing and the printed form depend only
 * on that state.
 */
package valvovia

/** Клик по кнопке закрытия контента. */
internal class CloseClickAction(val state: PaywallContent) : Tagged {
    override fun equals(other: Any?) = other is CloseClickAction && state == other.state
    override fun hashCode() = state.hashCode()
    override fun toString() = "OnCloseClick(state=$state)"
}
