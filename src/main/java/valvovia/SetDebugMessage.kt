/*
 * Serializable message carrying the action "setDebugPanel" and a boolean value; equality and
 * hashing use both fields.
 */
package valvovia

@kotlinx.serialization.Serializable
@kotlin.Suppress("CanBeParameter")
class SetDebugMessage private constructor(
    val action: String = "setDebugPanel",
    val value: Boolean,
) {

    /**
     * This is the only public constructor, so callers cannot choose action. The plugin-generated
     * serializer uses the private constructor and reads action from input.
     */
    constructor(value: Boolean) : this("setDebugPanel", value)

    override fun toString(): String = "SetDebug(action=$action, value=$value)"

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetDebugMessage) return false

        if (action != other.action) return false
        if (value != other.value) return false

        return true
    }
}
