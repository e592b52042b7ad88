/*
 * Value type for one roll whose equality and hash depend only on the URL list and promo URL.
 */
package ru.valvoro.models

class Roll(val urls: List<RollURLItem>, val promoUrl: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is Roll) return false
        // List equality calls RollURLItem.equals, which that class does not override, so items
        // match only when they are the same instances.
        if(urls != other.urls) return false
        if(promoUrl != other.promoUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = urls.hashCode()
        // A null promoUrl hashes as 0, which keeps equal Rolls with null promos at equal hashes.
        result = 31 * result + (promoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Roll(urls=$urls, promo=$promoUrl)"
    }
}
