/*
 * Wraps one string as a value type: two instances are equal and hash alike exactly when their
 * strings are equal, and EMPTY is one shared instance.
 */
package valvovia

class Basket(val basket: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Basket) return false
        if (basket != other.basket) return false
        return true
    }

    override fun hashCode(): Int {
        return basket.hashCode()
    }

    override fun toString(): String {
        return "Basket(basket=$basket)"
    }

    companion object {
        val EMPTY = Basket("")
    }
}
