/*
 * Abstract scope whose descriptors come from one lazily computed list held in c. The name lookups
 * b and g filter that list by element type and name, while f returns the whole list once the kind
 * filter accepts.
 */
package valvovia

abstract class ft6(storage: np8, containingDeclaration: b0) : q99() {

    @JvmField
    val b: b0 = containingDeclaration

    // Lazily computed list of all descriptors, read through d[0].
    @JvmField
    val c: kp8 = kp8(storage, o4(9, this))

    abstract fun h(): List<*>

    /**
     * Returns the o0e entries whose name equals the given name.
     */
    override fun b(name: tt9, lookingForOrder: ey9): Collection<*> {
        val descriptors = uqa.i(c, d[0]) as List<*>
        // An empty list returns at once, before any e4e collection is created.
        if (descriptors.isEmpty()) {
            return emptyList<Any>()
        }
        val result = e4e<Any>()
        for (obj in descriptors) {
            if (obj is o0e && obj.name == name) {
                result.add(obj)
            }
        }
        return result
    }

    override fun f(kindFilter: vi3, nameFilter: Function1<*, *>): Collection<*> {
        // The whole list comes back only when the kind filter accepts vi3.n.b; nameFilter is not
        // consulted.
        if (!kindFilter.a(vi3.n.b)) {
            return emptyList<Any>()
        }
        return uqa.i(c, d[0]) as List<*>
    }

    /**
     * Same as b, but it keeps the ekb entries with the given name.
     */
    override fun g(name: tt9, lookingForOrder: ey9): Collection<*> {
        val descriptors = uqa.i(c, d[0]) as List<*>
        if (descriptors.isEmpty()) {
            return emptyList<Any>()
        }
        val result = e4e<Any>()
        for (obj in descriptors) {
            if (obj is ekb && obj.name == name) {
                result.add(obj)
            }
        }
        return result
    }

    companion object {
        /**
         * d[0] is the allDescriptors property reference that every lookup passes to uqa.i together
         * with c.
         */
        @JvmField
        val d: Array<s28> = arrayOf(
            i0c.a.f(mkb(ft6::class.java, "allDescriptors", "getAllDescriptors()Ljava/util/List;", 0))
        )
    }
}
