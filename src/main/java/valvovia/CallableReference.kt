/*
 * Describes a callable by arity, owner class, bound receiver, name and signature, with value
 * equality: two references built from the same values compare equal and hash alike. toString uses
 * Kotlin's Reflection lambda rendering.
 */
package valvovia

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public open class CallableReference(
    public override val arity: Int,
    flags: Int,
    private val owner: Class<*>?,
    protected val receiver: Any?,
    private val name: String,
    private val signature: String,
) : FunctionBase<Any?>, Serializable {

    /**
     * Always false, so it never tells two instances apart in equals; it only adds the constant
     * 1237 to hashCode.
     */
    private val isTopLevel: Boolean = false
    /**
     * Only flags shr 1 is kept, so constructor flags 4 and 5 both become 2 and compare equal.
     */
    private val flags: Int = flags shr 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallableReference) return false

        return isTopLevel == other.isTopLevel &&
                arity == other.arity &&
                flags == other.flags &&
                receiver == other.receiver &&
                owner == other.owner &&
                name == other.name &&
                signature == other.signature
    }

    /**
     * Mixes the same fields that equals compares, with multiplier 31, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = receiver?.hashCode() ?: 0
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + (if (isTopLevel) 1231 else 1237)
        result = 31 * result + arity
        result = 31 * result + flags
        return result
    }

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
