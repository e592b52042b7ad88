package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

object DivDefaultValues {
    /**
     * Alpha defaults to fully opaque, and visibility defaults to VISIBLE; the height wraps the
     * content and the width matches the parent.
     */
    val defaultAlpha: Expression<Double> = Expression.constant(1.0)
    val defaultHeight: BackgroundValueRule = BackgroundValueRule(BackgroundData(null, null, null))
    val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
    val defaultWidth: JsonValueRule = JsonValueRule(CachedHashableJson(null, null, null))
    /**
     * Passes the first declared constant, so reordering HorizontalAlignment changes this value.
     * The same holds for VerticalAlignment below.
     */
    val alignmentHorizontalType: TypeHelper<HorizontalAlignment> =
        TypeHelper.Companion.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }
    val alignmentVerticalType: TypeHelper<VerticalAlignment> =
        TypeHelper.Companion.from(VerticalAlignment.values().first()) { it is VerticalAlignment }
    val visibilityType: TypeHelper<Visibility> =
        TypeHelper.Companion.from(Visibility.VISIBLE) { it is Visibility }
    val alphaValidator: ValueValidator<Double> = ValueValidator { it in 0.0..1.0 }
    val columnSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
    val rowSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
    val transitionTriggersValidator: ListValidator<Any> = ListValidator { it.size >= 1 }
}
