package valvovia

/** A value that can hand out an independent copy of itself. */
interface Copyable {
    fun copy(): Any
}
