package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * The typed part of an action ("typed" of DivItemValue), one kind per "type": the kinds whose
 * entities the app has, "array_insert_value" ([ArrayInsertValue]) and "scroll_by"
 * ([ExpressionBundle2]).
 */
sealed class NestedAction : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    /** Same kind and equal values, each side evaluated with its own resolver. */
    fun equals(other: NestedAction?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return when (this) {
            is ArrayInsertAction -> {
                val otherValue = (other as? ArrayInsertAction)?.value ?: return false
                value.index?.evaluate(resolver) == otherValue.index?.evaluate(otherResolver) &&
                    value.variableName.evaluate(resolver) == otherValue.variableName.evaluate(otherResolver) &&
                    value.value.matches(otherValue.value, resolver, otherResolver)
            }
            is ScrollByAction -> {
                val otherValue = (other as? ScrollByAction)?.value ?: return false
                value.alpha.evaluate(resolver) == otherValue.alpha.evaluate(otherResolver) &&
                    value.duration.evaluate(resolver) == otherValue.duration.evaluate(otherResolver) &&
                    value.scale.evaluate(resolver) == otherValue.scale.evaluate(otherResolver) &&
                    value.rotation.evaluate(resolver) == otherValue.rotation.evaluate(otherResolver) &&
                    value.easing.evaluate(resolver) == otherValue.easing.evaluate(otherResolver)
            }
        }
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        val valueHash = when (this) {
            is ArrayInsertAction -> (value.index?.hashCode() ?: 0) + value.variableName.hashCode() + value.value.hash()
            is ScrollByAction -> value.hash()
        }
        val hash = this::class.hashCode() + valueHash
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().nestedActionParser.value.serialize(getBuiltInParsingContext(), this)
}

/** "array_insert_value": inserts a value into an array variable. */
class ArrayInsertAction(@JvmField val value: ArrayInsertValue) : NestedAction()

/** "scroll_by": scrolls a gallery or pager by items or by an offset. */
class ScrollByAction(@JvmField val value: ExpressionBundle2) : NestedAction()
