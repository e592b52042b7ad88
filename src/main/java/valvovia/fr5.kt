/*
 * Error result that holds an optional image, the request and the throwable. a() and d() return the
 * image and the request, and equality covers all three fields.
 */
package valvovia

class fr5(
    @JvmField val a: e97?,
    @JvmField val b: la7,
    @JvmField val c: Throwable
) : qa7 {

    override fun a(): e97? {
        return a
    }

    override fun d(): la7 {
        return b
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is fr5 && a == other.a && b == other.b && c.equals(other.c)
    }

    override fun hashCode(): Int {
        val image = this.a
        // A null image hashes as 0; e.g. a null image gives b.hashCode() * 31 + c.hashCode().
        var result = (if (image == null) 0 else image.hashCode()) * 31
        result = (b.hashCode() + result) * 31
        return c.hashCode() + result
    }

    override fun toString(): String {
        return "ErrorResult(image=$a, request=$b, throwable=$c)"
    }
}
