package valvovia

class wi8(
    private val a: String,
    private val b: vwe?
) : xi8() {

    /**
     * flags is ignored; the result equals one built from url and style.
     */
    constructor(url: String, style: vwe?, flags: Int) : this(url, style)

    override fun a(): vwe? = b

    fun c(): String = a

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is wi8) return false
        if (a != other.a) return false
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int {
        val result = a.hashCode() * 31
        // Example: a.hashCode() = 1 and b null gives (31 + 0) * 31 = 961.
        return (result + (b?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String = "LinkAnnotation.Url(url=$a)"

    companion object {
        /**
         * Keeps the url and replaces only the style.
         */
        @JvmStatic
        fun b(annotation: wi8, style: vwe?): wi8 = wi8(annotation.a, style)
    }
}
