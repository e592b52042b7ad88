package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver

/**
 * A DivKit "shape_drawable": a "shape" (SizeDefinition) filled with "color", with an optional
 * "stroke"; read and written by ShapeDrawableParser.
 */
class ShapeDrawableModel(
    @JvmField val color: Expression<Int>,
    @JvmField val shape: SizeDefinition,
    @JvmField val stroke: StrokeValue?,
) : Hashable {
    private var cachedHash: Int? = null

    /** Compares the evaluated color, the shape and the stroke, each side with its own resolver. */
    fun equalsResolved(other: ShapeDrawableModel?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return color.evaluate(resolver) == other.color.evaluate(otherResolver) &&
            shape.equalsResolved(other.shape, resolver, otherResolver) &&
            (stroke?.equalsResolved(other.stroke, resolver, otherResolver) ?: (other.stroke == null))
    }

    /** The class hash plus the parts' hashes; kept once made. */
    override fun hash(): Int = cachedHash ?: (ShapeDrawableModel::class.hashCode() + color.hashCode() + shape.hash() +
        (stroke?.hash() ?: 0)).also { cachedHash = it }
}

/** A DivKit drawable: today only a "shape_drawable" (ShapeDrawableValue). */
sealed class TransitionModel : Hashable {
    private var cachedHash: Int? = null

    /** Equal when both are the same kind and their drawables compare equal, each side with its own resolver. */
    fun equalsWithResolvers(other: TransitionModel?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        when (this) {
            is ShapeDrawableValue -> other is ShapeDrawableValue && value.equalsResolved(other.value, resolver, otherResolver)
        }

    /** The kind's class hash plus the drawable's hash; kept once made. */
    override fun hash(): Int = cachedHash ?: (this::class.hashCode() + when (this) {
        is ShapeDrawableValue -> value.hash()
    }).also { cachedHash = it }
}

/** The "shape_drawable" drawable. */
class ShapeDrawableValue(@JvmField val value: ShapeDrawableModel) : TransitionModel()
