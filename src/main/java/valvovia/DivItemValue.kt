/*
 * Holds one item's fields, most of them as unevaluated expressions, and can compare itself with
 * another item, hash itself and write itself to JSON through the built-in serializer. Equality is
 * not structural: equals takes two resolvers, evaluates each side's expressions with its own
 * resolver and compares the results, descending into nested items and their values. hash instead
 * adds up the expression objects' own hash codes without evaluating them, and keeps the total
 * after the first call.
 */
package valvovia

import android.net.Uri
import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DivItemValue(
    val source: DivItemSource?,
    val enabled: Expression<Boolean>,
    val text: Expression<String>,
    val imageUrl: Expression<Uri>?,
    val items: List<DivNestedItem>?,
    val payload: JSONObject?,
    val logUrl: Expression<Uri>?,
    val label: String?,
    val mode: Expression<Mode>?,
    val nestedAction: NestedAction?,
    val targetUrl: Expression<Uri>?,
) : JSONSerializable, Hashable {

    /**
     * Set by the first hash() call and returned by every later call; nothing in this class clears
     * it.
     */
    private var cachedHash: Int? = null

    /**
     * Compares this value with [other], evaluating own expressions with [resolver]
     * and those of [other] with [otherResolver].
     */
    fun equals(other: DivItemValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        // A null source on this side matches only a null source on the other side; the same null
        // pattern is used below for value and nestedAction.
        if (!(source?.equals(other.source, resolver, otherResolver) ?: (other.source == null)) ||
            enabled.evaluate(resolver) != other.enabled.evaluate(otherResolver) ||
            text.evaluate(resolver) != other.text.evaluate(otherResolver) ||
            imageUrl?.evaluate(resolver) != other.imageUrl?.evaluate(otherResolver)
        ) {
            return false
        }

        val otherItems = other.items
        if (items != null) {
            // The sizes must match before otherItems is indexed by position; a null list matches
            // only another null list, which the else branch below checks.
            if (otherItems == null || items.size != otherItems.size) return false
            items.forEachIndexed { index, item ->
                val otherItem: DivNestedItem = otherItems[index] ?: return false
                val value = item.value
                val otherValue = otherItem.value
                if (!(value?.equals(otherValue, resolver, otherResolver) ?: (otherValue == null))) return false
                val values = item.values
                val otherValues = otherItem.values
                if (values != null) {
                    if (otherValues == null || values.size != otherValues.size) return false
                    // Nested values are compared pairwise by position, so the same entries in a
                    // different order make the items unequal.
                    values.forEachIndexed { valueIndex, nested ->
                        if (!nested.equals(otherValues[valueIndex], resolver, otherResolver)) return false
                    }
                } else if (otherValues != null) {
                    return false
                }
                if (item.text.evaluate(resolver) != otherItem.text.evaluate(otherResolver)) return false
            }
        } else if (otherItems != null) {
            return false
        }

        // payload and label are compared directly, without going through the resolvers.
        return payload == other.payload &&
                logUrl?.evaluate(resolver) == other.logUrl?.evaluate(otherResolver) &&
                label == other.label &&
                mode?.evaluate(resolver) == other.mode?.evaluate(otherResolver) &&
                (nestedAction?.equals(other.nestedAction, resolver, otherResolver) ?: (other.nestedAction == null)) &&
                targetUrl?.evaluate(resolver) == other.targetUrl?.evaluate(otherResolver)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // A plain sum in which absent nullable fields add 0, so the order of the terms does not
        // matter; expressions add their own hashCode without being evaluated.
        val hash = DivItemValue::class.hashCode() +
                (source?.hash() ?: 0) +
                enabled.hashCode() +
                text.hashCode() +
                (imageUrl?.hashCode() ?: 0) +
                (items?.sumOf { it.hash() } ?: 0) +
                (payload?.hashCode() ?: 0) +
                (logUrl?.hashCode() ?: 0) +
                (label?.hashCode() ?: 0) +
                (mode?.hashCode() ?: 0) +
                (nestedAction?.hash() ?: 0) +
                (targetUrl?.hashCode() ?: 0)
        cachedHash = hash
        return hash
    }

    /**
     * Takes the item value serializer from the built-in parser component and runs it with the
     * built-in parsing context.
     */
    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().itemValueSerializer.value
            .serialize(getBuiltInParsingContext(), this)

    /** Where [targetUrl] opens ("target"): in this card or in a new window. */
    enum class Mode(@JvmField val value: String) {
        SELF("_self"),
        BLANK("_blank");

        companion object {
            /**
             * TO_STRING and FROM_STRING convert between a constant and its value string, e.g.
             * BLANK and "_blank"; FROM_STRING scans the entries in declaration order.
             */
            @JvmField
            val TO_STRING: (Mode) -> String = { it.value }

            /** Null for a string that names no constant. */
            @JvmField
            val FROM_STRING: (String) -> Mode? = { text -> entries.firstOrNull { it.value == text } }
        }
    }

    companion object {
        /**
         * Default for enabled: a constant true expression.
         */
        @JvmField
        val ENABLED_DEFAULT_VALUE = Expression.constant(true)
    }
}
