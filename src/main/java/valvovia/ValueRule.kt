/*
 * A sealed wrapper holds one of three payload kinds and adds resolver-aware comparison, a cached
 * hash and JSON output. matches compares two rules by evaluating the expressions on each side with
 * that side's own resolver. Two rules can therefore match when they resolve to the same values
 * even if they are written differently. hash combines the concrete class's hash with the payload's
 * hash and stores the result on first use. writeToJSON hands the rule to the built-in parser
 * component's serializer.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * A div's size on one axis (DivKit's size union): a fixed length, match_parent or wrap_content.
 */
sealed class ValueRule : JSONSerializable, Hashable {

    /**
     * This stays null until hash() first runs, and later calls return it unchanged. A payload
     * changed after hashing would not be reflected in the hash.
     */
    private var cachedHash: Int? = null

    fun matches(other: ValueRule?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        // A null other never matches. Otherwise this rule's kind picks the branch, and the other
        // rule's payload is cast to the same payload type.
        if (other == null) return false
        return when (this) {
            is AnimationValueRule -> {
                // If the kinds differ, as? yields null, and that null is passed to equalsResolved
                // instead of returning false here.
                val that = other.payload() as? LengthValue
                this.value.equalsResolved(that, resolver, otherResolver)
            }
            is JsonValueRule -> {
                // The first part, the second part and the evaluated expression must all agree. A
                // null part on this side matches only a null part on the other side. For example,
                // this.first null and that.first non-null gives false.
                val that = other.payload() as? CachedHashableJson ?: return false
                val thisJson = this.value
                (thisJson.first?.equalsResolved(that.first, resolver, otherResolver) ?: (that.first == null)) &&
                    (thisJson.second?.equalsResolved(that.second, resolver, otherResolver) ?: (that.second == null)) &&
                    thisJson.expression?.evaluate(resolver) == that.expression?.evaluate(otherResolver)
            }
            is BackgroundValueRule -> {
                val that = other.payload() as? BackgroundData ?: return false
                // The expressions are compared first, so when they differ, && short-circuits and
                // the two part comparisons are skipped.
                this.value.expression?.evaluate(resolver) == that.expression?.evaluate(otherResolver) &&
                    (this.value.first?.equalsResolved(that.first, resolver, otherResolver) ?: (that.first == null)) &&
                    (this.value.second?.equalsResolved(that.second, resolver, otherResolver) ?: (that.second == null))
            }
        }
    }

    fun payload(): Any = when (this) {
        is AnimationValueRule -> this.value
        is JsonValueRule -> this.value
        is BackgroundValueRule -> this.value
    }

    final override fun hash(): Int {
        cachedHash?.let { return it }
        // The class hash lets equal payloads in different subclasses produce different totals.
        val typeHash = this::class.hashCode()
        val payloadHash = when (this) {
            is AnimationValueRule -> this.value.hash()
            is JsonValueRule -> this.value.hash()
            is BackgroundValueRule -> this.value.hash()
        }
        // The sum wraps on Int overflow. The result is stored so that later calls skip the
        // recomputation.
        return (typeHash + payloadHash).also { cachedHash = it }
    }

    final override fun writeToJSON(): JSONObject =
        builtInParserComponent.Y6.value.toJson(builtInParsingContext, this)
}

/** A "fixed" size: "unit" and "value". */
class AnimationValueRule(@JvmField val value: LengthValue) : ValueRule()

/** A "match_parent" size. */
class JsonValueRule(@JvmField val value: CachedHashableJson) : ValueRule()

/** A "wrap_content" size. */
class BackgroundValueRule(@JvmField val value: BackgroundData) : ValueRule()
