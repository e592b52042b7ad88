package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Serializable wrapper whose equality and hash depend only on available. A missing field defaults
 * to an empty list. The social networks are their wire names, as AvailableSocialsSerializer reads them.
 */
@Serializable(with = AvailableSocialsSerializer::class)
class AvailableSocialsApi(
    val available: List<String> = emptyList()
) {
    companion object {
        /**
         * A single lazily created serializer slot, for the available list.
         */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AvailableSocialsApi) {
            return false
        }
        val that = other as AvailableSocialsApi
        if (this.available != that.available) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return available.hashCode()
    }

    override fun toString(): String {
        return "AvailableSocialsApi(available=" + available + ")"
    }
}
