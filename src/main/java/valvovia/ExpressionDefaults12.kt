/*
 * Constants and validators for one DivKit element's fields, created once when the object is first
 * used.
 */
package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Shared defaults, type helpers and validators of a DivKit element (the height wraps the content,
 * the width matches the parent; validators are the schema's checks). Every user reads the same instances.
 */
object ExpressionDefaults12 {

    /**
     * The default of 1.0 lies inside ALPHA_VALIDATOR's range.
     */
    @JvmField
    val DEFAULT_ALPHA: Expression<Double> = Expression
        .constant(1.0)
    @JvmField
    val DEFAULT_HEIGHT: BackgroundValueRule = BackgroundValueRule(BackgroundData(null, null, null))
    @JvmField
    val DEFAULT_ENABLED: Expression<Boolean> = Expression
        .constant(true)
    @JvmField
    val DEFAULT_VISIBILITY: Expression<Visibility> = Expression
        .constant(Visibility.VISIBLE)
    @JvmField
    val DEFAULT_WIDTH: JsonValueRule = JsonValueRule(
        CachedHashableJson(null, null, null)
    )
    /**
     * Both alignment helpers take the first declared enum constant as default and accept only
     * values of their own enum.
     */
    @JvmField
    val ALIGNMENT_HORIZONTAL_TYPE_HELPER: TypeHelper<HorizontalAlignment> = TypeHelper.Companion.from(
        HorizontalAlignment.values().first()
    ) { it is HorizontalAlignment }
    @JvmField
    val ALIGNMENT_VERTICAL_TYPE_HELPER: TypeHelper<VerticalAlignment> = TypeHelper.Companion.from(
        VerticalAlignment.values().first()
    ) { it is VerticalAlignment }
    @JvmField
    val VISIBILITY_TYPE_HELPER: TypeHelper<Visibility> = TypeHelper.Companion.from(
        Visibility.VISIBLE
    ) { it is Visibility }
    /**
     * Bounds are inclusive: 0.0 and 1.0 pass, while 1.5 and -0.1 fail.
     */
    @JvmField
    val ALPHA_VALIDATOR: ValueValidator<Double> = ValueValidator { it in 0.0..1.0 }
    /**
     * A span of 0 passes and any negative span fails, the same for rows.
     */
    @JvmField
    val COLUMN_SPAN_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    @JvmField
    val ROW_SPAN_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    /**
     * An empty trigger list fails; one or more items pass.
     */
    @JvmField
    val TRANSITION_TRIGGERS_VALIDATOR: ListValidator<Any> = ListValidator { it.size >= 1 }
}
