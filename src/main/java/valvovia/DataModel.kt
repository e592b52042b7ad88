/*
 * Holds an optional integer expression, a length and an optional stroke, and caches its hash. JSON
 * output goes through the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import com.yandex.div2.DivSizeUnit

import org.json.JSONObject

class DataModel(
    @JvmField val expression: Expression<Int>?,
    @JvmField val shape: LengthValue,
    @JvmField val border: StrokeValue?
) : JSONSerializable, Hashable {
     var hashCode: Int? = null

    companion object {
        private val DATA_MODEL_DEFAULT_VALUE = Expression.constant(10L)

        /** The radius when "radius" is absent: 10 dp. */
        @JvmField
        val SHAPE_DEFAULT_VALUE = LengthValue(Expression.constant(DivSizeUnit.DP), DATA_MODEL_DEFAULT_VALUE)


    }

    /**
     * The sum adds the class hash, the expression's hashCode or 0, shape.hash() and, only when a
     * border is present, border.hash(). With no expression and no border it is the class hash plus
     * shape.hash(). The first result is stored in hashCode and returned as is on later calls.
     */
    override fun hash(): Int {
        hashCode?.let {
            return it
        }
        var hash = DataModel::class.hashCode() + (expression?.hashCode() ?: 0) + shape.hash()
        border?.let {
            hash += it.hash()
        }
        this.hashCode = hash

        return hash
    }

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().X1.value.toJson(getBuiltInParsingContext(), this)
    }
}
