/*
 * Shared constants for showcase layout parsing: fallback expressions, type helpers for enum-valued
 * fields, and validators for numeric and list fields. Each value is built once, when the object is
 * first accessed, and is shared by all readers.
 */
package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

@SuppressWarnings("MagicNumber")
internal object ShowcaseDefaults {

    val defaultActionAnimation = DivAnimation(
        Expression.constant(100L),
        Expression.constant(0.6),
        Expression.constant(TransitionKind.FADE),
        Expression.constant(1.0),
    )

    val defaultAlpha: Expression<Double> = Expression.constant(1.0)

    val defaultVisible: Expression<Boolean> = Expression.constant(true)

    val defaultWidth = JsonValueRule(
        CachedHashableJson(null, null, null)
    )
    val defaultHeight = BackgroundValueRule(
        BackgroundData(
            null,
            null,
            null,
        )
    )

    val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)

    /**
     * The helper is seeded with the first declared constant of the enum and accepts a value only
     * if it has that enum's type.
     */
    val alignmentHorizontalTypeHelper: TypeHelper<HorizontalAlignment> =
        TypeHelper.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }

    val alignmentVerticalTypeHelper: TypeHelper<VerticalAlignment> =
        TypeHelper.from(VerticalAlignment.values().first()) { it is VerticalAlignment }

    val visibilityTypeHelper: TypeHelper<Visibility> =
        TypeHelper.from(Visibility.VISIBLE) { it is Visibility }

    /**
     * Alpha accepts 0.0 through 1.0 with both ends included. Column and row spans accept zero and
     * up. The transition-trigger list must hold at least one entry.
     */
    val alphaValidator = ValueValidator<Double> { it in 0.0..1.0 }
    val columnSpanValidator = ValueValidator<Long> { it >= 0 }
    val rowSpanValidator = ValueValidator<Long> { it >= 0 }
    val transitionTriggersValidator = ListValidator<Any> { it.size >= 1 }
}
