/*
 * Models a border's shadow and converts it to and from JSON. BorderShadow holds four parts and
 * compares two shadows by their evaluated values under separate resolvers. Its hash is built from
 * the unevaluated expressions and cached. BorderShadowSerializer fills a missing alpha, blur or
 * color from the companion defaults and validates alpha and blur. It reads the offset's two
 * dimensions through readDimension, and serialize writes the same keys back.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div2.DivDimension
import com.yandex.div2.DivPoint
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

/** A border's shadow ("shadow"): its "alpha", "blur" and "color", moved by "offset". */
class BorderShadow(
    @JvmField val alpha: Expression<Double> = ALPHA_DEFAULT,
    @JvmField val blur: Expression<Long> = BLUR_DEFAULT,
    @JvmField val color: Expression<Int> = COLOR_DEFAULT,
    @JvmField val offset: DivPoint,
) : Hashable {
    /**
     * Null until hash() first runs; every later call returns the stored sum without recomputing
     * it.
     */
    private var cachedHash: Int? = null

    /** Compares the evaluated values and offset, each side with its own resolver; a null other is never equivalent. */
    fun isEquivalentTo(other: BorderShadow?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        // The receiver is evaluated with resolver and the argument with otherResolver, so each
        // call must keep this shadow's dimension on the left.
        fun DivDimension.same(that: DivDimension) =
            unit.evaluate(resolver) == that.unit.evaluate(otherResolver) && value.evaluate(resolver) == that.value.evaluate(otherResolver)
        // && stops at the first difference: alphas of 0.19 and 0.2 return false without evaluating
        // blur, color or offset.
        return alpha.evaluate(resolver) == other.alpha.evaluate(otherResolver) &&
            blur.evaluate(resolver) == other.blur.evaluate(otherResolver) &&
            color.evaluate(resolver) == other.color.evaluate(otherResolver) &&
            offset.x.same(other.offset.x) && offset.y.same(other.offset.y)
    }

    /** The class hash plus the parts' hashes (the offset's by its expressions); kept once made. */
    override fun hash(): Int = cachedHash ?: (BorderShadow::class.hashCode() + alpha.hashCode() + blur.hashCode() + color.hashCode() +
        offset.x.unit.hashCode() + offset.x.value.hashCode() + offset.y.unit.hashCode() + offset.y.value.hashCode()).also { cachedHash = it }

    companion object {
        @JvmField val ALPHA_DEFAULT: Expression<Double> = Expression.constant(0.19)
        @JvmField val BLUR_DEFAULT: Expression<Long> = Expression.constant(2L)
        /**
         * The literal 0xFF000000 exceeds Int.MAX_VALUE, so Kotlin types it as a Long; toInt keeps
         * its 32 bits as a negative Int.
         */
        @JvmField val COLOR_DEFAULT: Expression<Int> = Expression.constant(0xFF000000.toInt())
        /**
         * Both ends are inclusive: 0.0 and 1.0 pass, and 1.01 is rejected.
         */
        @JvmField val ALPHA_VALIDATOR: ValueValidator<Double> = ValueValidator { it in 0.0..1.0 }
        @JvmField val BLUR_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    }
}

/**
 * Reads and writes a BorderShadow; its "offset" is a point of two dimensions ("x", "y"), each a
 * "value" in a "unit" (dp when absent).
 */
class BorderShadowSerializer : Serializer<JSONObject, BorderShadow>, Deserializer<JSONObject, BorderShadow> {
    override fun deserialize(context: ParsingContext, data: JSONObject): BorderShadow {
        // Offset is read with read rather than readOptional, unlike the other keys, and it has no
        // default.
        val offset = JsonPropertyParser.read<JSONObject>(context, data, "offset")
        // Color is read with no validator. An absent alpha, blur or color takes the companion
        // default, which serialize later writes out like any explicit value.
        return BorderShadow(
            JsonExpressionParser.readOptionalExpression(context, data, "alpha", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE, BorderShadow.ALPHA_VALIDATOR, BorderShadow.ALPHA_DEFAULT),
            JsonExpressionParser.readOptionalExpression(context, data, "blur", TYPE_HELPER_INT, NUMBER_TO_INT, BorderShadow.BLUR_VALIDATOR, BorderShadow.BLUR_DEFAULT),
            JsonExpressionParser.readOptionalExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT, BorderShadow.COLOR_DEFAULT),
            DivPoint(readDimension(context, offset, "x"), readDimension(context, offset, "y")),
        )
    }

    private fun readDimension(context: ParsingContext, point: JSONObject, key: String): DivDimension {
        val json = JsonPropertyParser.read<JSONObject>(context, point, key)
        // The unit is optional and falls back to ExpressionDefaults13.UNIT_DEFAULT, while the
        // value is read with readExpression and has no default.
        return DivDimension(
            JsonExpressionParser.readOptionalExpression(
                context, json, "unit", ExpressionDefaults13.TYPE_HELPER_UNIT, DivSizeUnit.FROM_STRING, ExpressionDefaults13.UNIT_DEFAULT,
            ),
            JsonExpressionParser.readExpression(context, json, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE),
        )
    }

    override fun serialize(context: ParsingContext, value: BorderShadow): JSONObject {
        // Converts each unit back with DivSizeUnit.TO_STRING, the counterpart of the FROM_STRING
        // that readDimension uses.
        fun dimension(d: DivDimension) = JSONObject().also {
            JsonExpressionParser.writeExpression(context, it, "unit", d.unit, DivSizeUnit.TO_STRING)
            JsonExpressionParser.writeExpression(context, it, "value", d.value)
        }
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "alpha", value.alpha)
        JsonExpressionParser.writeExpression(context, json, "blur", value.blur)
        // COLOR_INT_TO_STRING mirrors the STRING_TO_COLOR_INT used on reading, so a color is
        // written back as a string.
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        // The offset is built directly with JSONObject.put rather than through JsonPropertyParser,
        // and it nests x and y under it in the shape deserialize expects.
        json.put("offset", JSONObject().put("x", dimension(value.offset.x)).put("y", dimension(value.offset.y)))
        return json
    }
}
