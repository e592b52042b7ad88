/*
 * Event value holding a key code and an optional KeyEvent. Two instances are equal when both
 * fields are equal, and toString names it KeyPressed.
 */
package valvovia

import android.view.KeyEvent

class KeyPressedEvent(val keyCode: Int, val event: KeyEvent?) : StateSource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyPressedEvent) return false

        if (keyCode != other.keyCode) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = keyCode.hashCode()
        // Standard 31-multiplier combination; a null event adds 0, so equal key codes with null
        // events hash alike.
        result = 31 * result + (event?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KeyPressed(keyCode=$keyCode, event=$event)"
    }
}
