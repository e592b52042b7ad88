/*
 * Wraps either a RoundedRectangleShape or a DataModel in one of two subclasses. Equality resolves
 * expressions through a resolver for each side. The hash is the class hash plus the wrapped
 * value's hash, cached on first use, and JSON output goes through the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * A DivKit shape ("shape"): a "rounded_rectangle" (PlainSizeDefinition) or a "circle"
 * (ShapeSizeDefinition), read and written by ShapeSerializer.
 */
sealed class SizeDefinition  : JSONSerializable, Hashable {
    var cachedHash: Int? = null

    fun equalsResolved(other: SizeDefinition?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        return when (this) {
            is PlainSizeDefinition -> {
                // Takes the other's wrapped value whichever subclass it is, so a mismatched kind
                // fails only through the cast below.
                val otherValue = when (other) {
                    is PlainSizeDefinition -> other.value
                    is ShapeSizeDefinition -> other.value
                }
                // If the other value is not a RoundedRectangleShape, the safe cast passes null to
                // the comparison.
                value.equalsResolved(otherValue as? RoundedRectangleShape, resolver, otherResolver)
            }
            is ShapeSizeDefinition -> {
                // A value that is not a DataModel becomes null here and the branch returns false.
                val otherShape = when (other) {
                    is PlainSizeDefinition -> other.value
                    is ShapeSizeDefinition -> other.value
                } as? DataModel
                if (otherShape != null) {
                    val shape = value
                    val thisStroke = shape.border
                    val otherStroke = otherShape.border

                    // All three must hold: equal resolved expressions (two null expressions count
                    // as equal), equal resolved shapes, and borders that match or are both null.
                    shape.expression?.evaluate(resolver) == otherShape.expression?.evaluate(otherResolver) &&
                            shape.shape.equalsResolved(otherShape.shape, resolver, otherResolver) &&
                            if (thisStroke != null) {
                                thisStroke.equalsResolved(otherStroke, resolver, otherResolver)
                            } else otherStroke == null
                } else {
                    false
                }
            }
        }
    }

    final override fun hash(): Int {
        // A stored hash is returned at once; only the first call computes it.
        cachedHash?.let {
            return it
        }
        // The concrete class's hash is added, so the two subclasses give different sums for the
        // same value hash unless their class hashes coincide.
        val kClassHash = this::class.hashCode()
        val thisHash = when (this) {
            is PlainSizeDefinition -> value.hash()
            is ShapeSizeDefinition -> value.hash()
        }
        val result = kClassHash + thisHash
        cachedHash = result
        return result
    }

    final override fun writeToJSON(): JSONObject =
        builtInParserComponent.S6.value.serialize(builtInParsingContext, this)
}

/** The "rounded_rectangle" shape. */
class PlainSizeDefinition(@JvmField val value: RoundedRectangleShape) : SizeDefinition()

/** The "circle" shape. */
class ShapeSizeDefinition(@JvmField val value: DataModel) : SizeDefinition()
