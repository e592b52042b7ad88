/*
 * Holds a border's optional radius for each corner as integer expressions. Two sets of radii can
 * be compared by their evaluated values, and each set keeps its hash once computed. The serializer
 * maps each corner to a hyphenated JSON key in both directions and passes every radius it reads
 * through RADIUS_VALIDATOR.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** A border's own radius for each corner ("corners_radius"), each optional. */
class CornersRadius(
    @JvmField val bottomLeft: Expression<Long>?,
    @JvmField val bottomRight: Expression<Long>?,
    @JvmField val topLeft: Expression<Long>?,
    @JvmField val topRight: Expression<Long>?,
) : Hashable {
    /**
     * Stays null until hash() first runs; the four radii are vals, so the stored sum stays valid
     * for the life of the instance.
     */
    private var cachedHash: Int? = null

    /** Compares the evaluated radii, each side with its own resolver; a null other is never equivalent. */
    fun isEquivalentTo(other: CornersRadius?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        // A corner absent on both sides compares null == null and counts as equal. A corner set on
        // one side only compares a value with null, so the whole result is false; for example,
        // topLeft 4 against a missing topLeft.
        return bottomLeft?.evaluate(resolver) == other.bottomLeft?.evaluate(otherResolver) &&
            bottomRight?.evaluate(resolver) == other.bottomRight?.evaluate(otherResolver) &&
            topLeft?.evaluate(resolver) == other.topLeft?.evaluate(otherResolver) &&
            topRight?.evaluate(resolver) == other.topRight?.evaluate(otherResolver)
    }

    /** The class hash plus the radii's hashes; kept once made. */
    override fun hash(): Int = cachedHash ?: (CornersRadius::class.hashCode() + (bottomLeft?.hashCode() ?: 0) +
        (bottomRight?.hashCode() ?: 0) + (topLeft?.hashCode() ?: 0) + (topRight?.hashCode() ?: 0)).also { cachedHash = it }
}

/** Reads and writes a CornersRadius: "bottom-left", "bottom-right", "top-left", "top-right" (each >= 0). */
class CornersRadiusSerializer : Serializer<JSONObject, CornersRadius>, Deserializer<JSONObject, CornersRadius> {
    override fun deserialize(context: ParsingContext, data: JSONObject): CornersRadius {
        // NUMBER_TO_INT converts the JSON number and RADIUS_VALIDATOR checks the result; the field
        // types allow a null expression for each corner.
        fun corner(key: String) = JsonExpressionParser.readOptionalExpression(context, data, key, TYPE_HELPER_INT, NUMBER_TO_INT, RADIUS_VALIDATOR)
        // The argument order must match the constructor: bottom-left, bottom-right, top-left,
        // top-right.
        return CornersRadius(corner("bottom-left"), corner("bottom-right"), corner("top-left"), corner("top-right"))
    }

    override fun serialize(context: ParsingContext, value: CornersRadius): JSONObject {
        val json = JSONObject()
        // These are the same four keys that deserialize reads, so written JSON reads back into the
        // same corners.
        JsonExpressionParser.writeExpression(context, json, "bottom-left", value.bottomLeft)
        JsonExpressionParser.writeExpression(context, json, "bottom-right", value.bottomRight)
        JsonExpressionParser.writeExpression(context, json, "top-left", value.topLeft)
        JsonExpressionParser.writeExpression(context, json, "top-right", value.topRight)
        return json
    }

    /**
     * Under this check a radius of 0 passes and -1 fails.
     */
    companion object {
        /** A radius is never negative. */
        @JvmField
        val RADIUS_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    }
}
