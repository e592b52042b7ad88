/*
 * Holds a border's shape together with optional shadow and enabled settings given as expressions.
 * It computes a hash once and caches it, and builds its JSON through the BorderModelSerializer
 * taken from the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/** Describes a border model. */
class BorderModel(
    @JvmField val shape: ShadowState,
    @JvmField val hasShadow: Expression<Boolean>? = null,
    @JvmField val isEnabled: Expression<Boolean> = Expression.constant(true),
) : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    /**
     * The hash sums the class hash, shape.hash(), the hash of hasShadow (or 0 when it is null) and
     * the hash of isEnabled. All of these are vals, so the cached value stays valid; setting
     * hashCache to null forces a recompute.
     */
    override fun hash(): Int {
        val cached = hashCache
        if (cached != null) {
            return cached
        }
        val hash = BorderModel::class.hashCode() +
                shape.hash() + (hasShadow?.hashCode() ?: 0) + isEnabled.hashCode()
        hashCache = hash
        return hash
    }

    /**
     * The cast throws ClassCastException if the component supplies a serializer of another type.
     */
    override fun writeToJSON(): JSONObject =
        (builtInParserComponent.borderModelSerializer.value as BorderModelSerializer)
            .serialize(builtInParsingContext, this)
}
