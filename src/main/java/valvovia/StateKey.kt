/*
 * Pairs a constraint-layout reference with a mapper function as a value key. getValue returns the
 * reference id captured at construction, while equals and hashCode read the live id and compare
 * the mapper by identity.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StateKey(
    val owner: ConstrainedLayoutReference,
    val mapper: Function1<Any?, Any?>
) : ValueSource3 {

    val ownerKey: Any? = owner.id

    override fun getValue(): Any? = this.ownerKey

    override fun equals(other: Any?): Boolean {
        if (other is StateKey) {
            val mixed = other.owner.id
            return (this.owner.id == mixed) and (this.mapper === other.mapper)
        }

        return false
    }

    override fun hashCode(): Int {
        val hashCode = owner.id.hashCode()
        return mapper.hashCode() + (hashCode * 31)
    }
}
