package valvovia

class StateKey(
    val owner: StateOwner,
    val mapper: Function1<Any?, Any?>
) : ValueSource3 {

    val ownerKey: Any? = owner.key

    override fun getValue(): Any? = this.ownerKey

    /**
     * Compares the owner's current key and the mapper by identity. getValue instead returns the
     * key captured at construction.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StateKey) {
            val mixed = other.owner.key
            return (this.owner.key == mixed) and (this.mapper === other.mapper)
        }

        return false
    }

    override fun hashCode(): Int {
        val hashCode = owner.key.hashCode()
        return mapper.hashCode() + (hashCode * 31)
    }
}
