/*
 * Holds a binding of an allowEmpty expression, an optional label id expression and a variable
 * name. hash() computes its value once and caches it. writeToJSON hands the object to the built-in
 * parser component's input-validator serializer.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class VariableBinding(
    @JvmField
    val allowEmpty: Expression<Boolean> = ALLOW_EMPTY_DEFAULT_VALUE,
    @JvmField
    val labelId: Expression<String>? = null,
    @JvmField
    val variable: String?
) : JSONSerializable, Hashable {

    companion object {
        /**
         * When no value is given, allowEmpty is the constant false.
         */
        private val ALLOW_EMPTY_DEFAULT_VALUE = Expression.constant(false)
    }

    /**
     * Null until hash() first runs; after that the stored value is returned without recomputing
     * it.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int =
        cachedHash.let {
            if (it != null) return@let it
            // The class hash plus each field's hash, with a null field adding 0; because the parts
            // are added, their order does not affect the result.
            var result = VariableBinding::class.hashCode()
            result += allowEmpty.hashCode()
            result += labelId?.hashCode() ?: 0
            result += variable?.hashCode() ?: 0
            return@let result.also { cachedHash = it }
        }

    /**
     * Serialization is delegated to the built-in parser component's input-validator serializer.
     */
    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().inputValidatorBaseJsonEntityParser.value.serialize(getBuiltInParsingContext(), this) as JSONObject
}
