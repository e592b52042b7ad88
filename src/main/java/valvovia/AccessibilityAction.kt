/*
 * Value holder pairing a nullable label with a nullable action; equals and hashCode compare both
 * fields, so equal pairs match as map or set keys.
 */
package valvovia

class AccessibilityAction(@JvmField val label: String?, @JvmField val action: Function<*>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccessibilityAction) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (action != other.action) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so both null gives a hash of 0.
        val result = (label?.hashCode() ?: 0) * 31
        return result + (action?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AccessibilityAction(label=$label, action=$action)"
    }
}
