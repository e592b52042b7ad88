/*
 * Serializable holder of three nullable values, with equality, hashing and a text form that all
 * treat null components consistently.
 */
package valvovia

import java.io.Serializable

class Triple(val first: Any?, val second: Any?, val third: Any?) : Serializable {
    /**
     * Equal for the same reference, or for another Triple whose components are pairwise equal in
     * order; a null component matches only null, and the check stops at the first mismatch.
     */
    override fun equals(obj: Any?): Boolean {
        var z: Boolean
        var z2: Boolean
        var z3 = true
        if (this === obj) {
            return true
        }
        if (obj !is Triple) {
            return false
        }
        val triple = obj
        if (this.first == null) {
            z = triple.first == null
        } else {
            z = this.first.equals(triple.first)
        }
        if (!z) {
            return false
        }
        if (this.second == null) {
            z2 = triple.second == null
        } else {
            z2 = this.second.equals(triple.second)
        }
        if (!z2) {
            return false
        }
        if (this.third == null) {
            if (triple.third != null) {
                z3 = false
            }
        } else {
            z3 = this.third.equals(triple.third)
        }
        return z3
    }

    override fun hashCode(): Int {
        // Combines component hashes with multiplier 31, with null counting as 0. For example,
        // components hashing to 1, 2 and 3 give (1·31+2)·31+3 = 1026.
        return (((0 * 31) + if (this.first == null) 0 else this.first.hashCode()) * 31 + if (this.second == null) 0 else this.second.hashCode()) * 31 + if (this.third == null) 0 else this.third.hashCode()
    }

    /**
     * Produces "(a, b, c)", with a null component written as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("(")
        sb.append(this.first)
        sb.append(", ")
        sb.append(this.second)
        sb.append(", ")
        sb.append(this.third)
        sb.append(')')
        return sb.toString()
    }
}
