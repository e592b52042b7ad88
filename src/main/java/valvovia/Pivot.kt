package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

/**
 * The point a DivKit transform turns about, on one axis (PivotPercentage's pivotX and pivotY):
 * a fixed offset ("fixed") or a percentage of the element's size ("relative").
 */
sealed class Pivot : JSONSerializable, Hashable {
    class Fixed(@JvmField val value: PivotFixed) : Pivot()

    class Relative(@JvmField val value: PivotRelative) : Pivot()

    /** Equal kinds whose values evaluate alike, each side with its own resolver. */
    fun matches(other: Pivot?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = when (this) {
        is Fixed -> other is Fixed &&
            value.unit.evaluate(resolver) == other.value.unit.evaluate(otherResolver) &&
            value.value?.evaluate(resolver) == other.value.value?.evaluate(otherResolver)
        is Relative -> other is Relative &&
            value.value.evaluate(resolver) == other.value.value.evaluate(otherResolver)
    }

    override fun hash(): Int = when (this) {
        is Fixed -> Fixed::class.hashCode() + value.hash()
        is Relative -> Relative::class.hashCode() + value.hash()
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.pivotJsonEntityParser.value.serialize(builtInParsingContext, this)
}

/** A pivot at a fixed offset: "unit" (dp when absent) and "value". */
class PivotFixed(
    @JvmField val unit: Expression<DivSizeUnit> = UNIT_DEFAULT,
    @JvmField val value: Expression<Long>?,
) : Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (PivotFixed::class.hashCode() + unit.hashCode() + (value?.hashCode() ?: 0)).also { cachedHash = it }

    companion object {
        @JvmField
        val UNIT_DEFAULT: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)
    }
}

/** A pivot at a percentage of the element's size ("value"). */
class PivotRelative(@JvmField val value: Expression<Double>) : Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (PivotRelative::class.hashCode() + value.hashCode()).also { cachedHash = it }
}
