/*
 * Represents a JSON primitive by its text plus a flag saying whether it is a string. Equality and
 * hashing use both, and toString quotes string content.
 */
package valvovia

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.descriptors.SerialDescriptor

class JsonLiteral(body: Any, override val isString: Boolean, val descriptor: SerialDescriptor?) : JsonPrimitive() {
    /**
     * Any body is kept as its toString text, so a number 42 is stored as the text 42.
     */
    private val body: String = body.toString()

    init {
        // A descriptor, when given, must be inline; otherwise construction throws
        // IllegalArgumentException.
        require(descriptor == null || descriptor.isInline)
    }

    override val content: String
        get() = body

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, so a subclass instance is never equal.
        if (other != null && JsonLiteral::class.java == other.javaClass) {
            other as JsonLiteral
            if (isString == other.isString && body == other.body) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return isString.hashCode() * 31 + body.hashCode()
    }

    override fun toString(): String {
        var result = body
        // Example: body abc with isString prints in quoted form, while 42 with isString false
        // prints 42.
        if (isString) {
            val builder = StringBuilder()
            StringQuoting.printQuoted(builder, result)
            result = builder.toString()
        }
        return result
    }
}
