/*
 * Wraps one of two shape payloads, a rounded rectangle or a circle, behind a common type that can
 * be compared, hashed and written to JSON. Equivalence walks the payload field by field. Each
 * expression is resolved against the resolver for its own side, and the check recurses into nested
 * items, end actions and easing. The hash is computed once from the concrete subclass and the
 * payload hash, then cached in a public field. Serialization hands the whole shape to a serializer
 * taken from the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivShape : JSONSerializable, Hashable {
    @JvmField
    var hashCache: Int? = null

    /**
     * Two shapes count as equivalent when their resolved values match, not their raw expressions.
     * This side is evaluated with pathResolver and the other with otherPathResolver, so different
     * expressions that yield the same value still compare equal. A null other shape is never
     * equivalent.
     */
    fun isEquivalentTo(o: DivShape?, pathResolver: ExpressionResolver, otherPathResolver: ExpressionResolver): Boolean {
        if (o == null) return false
        return when (this) {
            is DivRoundedRectangleShape -> {
                // The other shape's payload is read through data and must cast to
                // RoundedRectangleShapeTemplate; any other payload type ends the check with false.
                val innerData = o.data as? RoundedRectangleShapeTemplate ?: return false
                val innerShape = this.item

                // Lists are compared position by position. Null matches only null, an empty list
                // does not match null, and lists of different sizes fail before any element is
                // visited. The return inside forEachIndexed leaves isEquivalentTo itself, so the
                // first differing element decides.
                val items = innerShape.items
                val otherItems = innerData.items
                if (items != null) {
                    if (otherItems == null || items.size != otherItems.size) return false
                    items.forEachIndexed { index, item ->
                        if (!item.isEquivalentTo(otherItems[index], pathResolver, otherPathResolver)) return false
                    }
                } else if (otherItems != null) {
                    return false
                }
                if (innerShape.startDelay.evaluate(pathResolver) != innerData.startDelay.evaluate(otherPathResolver) ||
                    innerShape.duration.evaluate(pathResolver) != innerData.duration.evaluate(otherPathResolver)
                ) {
                    return false
                }
                val endActions = innerShape.endActions
                val otherEndActions = innerData.endActions
                if (endActions != null) {
                    if (otherEndActions == null || endActions.size != otherEndActions.size) return false
                    endActions.forEachIndexed { index, action ->
                        if (!action.isEquivalentTo(otherEndActions[index], pathResolver, otherPathResolver)) return false
                    }
                } else if (otherEndActions != null) {
                    return false
                }
                if (innerShape.interpolator.evaluate(pathResolver) != innerData.interpolator.evaluate(otherPathResolver) ||
                    innerShape.id != innerData.id ||
                    innerShape.repeatCount.evaluate(pathResolver) != innerData.repeatCount.evaluate(otherPathResolver) ||
                    !innerShape.easing.isEquivalentTo(innerData.easing, pathResolver, otherPathResolver) ||
                    innerShape.opacity.evaluate(pathResolver) != innerData.opacity.evaluate(otherPathResolver)
                ) {
                    return false
                }
                // Because of the safe calls, startActions that are null on both sides give null on
                // both sides and so compare equal.
                if (innerShape.startActions?.evaluate(pathResolver) != innerData.startActions?.evaluate(otherPathResolver) ||
                    innerShape.name != innerData.name
                ) {
                    return false
                }
                true
            }

            is DivCircleShape -> {
                // Runs the same checks in the same order as the rounded rectangle branch, except
                // that the other payload must cast to CircleShapeTemplate.
                val innerData = o.data as? CircleShapeTemplate ?: return false
                val innerShape = this.item

                val items = innerShape.items
                val otherItems = innerData.items
                if (items != null) {
                    if (otherItems == null || items.size != otherItems.size) return false
                    items.forEachIndexed { index, item ->
                        if (!item.isEquivalentTo(otherItems[index], pathResolver, otherPathResolver)) return false
                    }
                } else if (otherItems != null) {
                    return false
                }
                if (innerShape.startDelay.evaluate(pathResolver) != innerData.startDelay.evaluate(otherPathResolver) ||
                    innerShape.duration.evaluate(pathResolver) != innerData.duration.evaluate(otherPathResolver)
                ) {
                    return false
                }
                val endActions = innerShape.endActions
                val otherEndActions = innerData.endActions
                if (endActions != null) {
                    if (otherEndActions == null || endActions.size != otherEndActions.size) return false
                    endActions.forEachIndexed { index, action ->
                        if (!action.isEquivalentTo(otherEndActions[index], pathResolver, otherPathResolver)) return false
                    }
                } else if (otherEndActions != null) {
                    return false
                }
                if (innerShape.interpolator.evaluate(pathResolver) != innerData.interpolator.evaluate(otherPathResolver) ||
                    innerShape.id != innerData.id ||
                    innerShape.repeatCount.evaluate(pathResolver) != innerData.repeatCount.evaluate(otherPathResolver) ||
                    !innerShape.easing.isEquivalentTo(innerData.easing, pathResolver, otherPathResolver) ||
                    innerShape.opacity.evaluate(pathResolver) != innerData.opacity.evaluate(otherPathResolver)
                ) {
                    return false
                }
                if (innerShape.startActions?.evaluate(pathResolver) != innerData.startActions?.evaluate(otherPathResolver) ||
                    innerShape.name != innerData.name
                ) {
                    return false
                }
                true
            }
        }
    }

    /**
     * Exposes the wrapped payload under one type for both subclasses, which lets isEquivalentTo
     * read the other shape's fields without first matching its subclass.
     */
    val data: DivShapeValue
        get() = when (this) {
            is DivRoundedRectangleShape -> item
            is DivCircleShape -> item
        }

    /**
     * Once hashCache is set, later calls return it without touching the payload again. Adding the
     * class hash makes two subclasses whose payload hashes are equal still produce different sums
     * when their class hashes differ.
     */
    override fun hash(): Int {
        hashCache?.let {
            return it
        }

        val result = this::class.hashCode() + when (this) {
            is DivRoundedRectangleShape -> item.hash()
            is DivCircleShape -> item.hash()
        }

        hashCache = result

        return result
    }

    override fun writeToJSON(): JSONObject {
        // The value held by the parser component is cast to DivShapeSerializer; a value of any
        // other type throws ClassCastException here.
        val serializer = builtInParserComponent.t1.value as DivShapeSerializer

        return serializer.write(builtInParsingContext, this)
    }
}
