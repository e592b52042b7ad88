package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * A DivKit slider's defaults, type helpers and the checks DivKit's
 * schema gives its alpha, spans and transition triggers. Each default is built once and the same instance is shared by every reader of these fields.
 */
object DivExpressionDefaults {

    @JvmField
    val defaultAlpha = Expression.constant(1.0)
    @JvmField
    val defaultHeight = BackgroundValueRule(BackgroundData(null, null, null))
    @JvmField
    val defaultIsEnabled = Expression.constant(true)
    @JvmField
    val defaultMaxValue = Expression.constant(100L)
    @JvmField
    val defaultMinValue = Expression.constant(0L)
    @JvmField
    val defaultVisibility = Expression.constant(Visibility.VISIBLE)
    @JvmField
    val defaultWidth = JsonValueRule(CachedHashableJson(null, null, null))

    /**
     * The default is the first declared enum constant, so reordering HorizontalAlignment or
     * VerticalAlignment changes it.
     */
    @JvmField
    val horizontalAlignmentTypeHelper = TypeHelper.from(
        HorizontalAlignment.values().first(),
        { it is HorizontalAlignment }
    )
    @JvmField
    val verticalAlignmentTypeHelper = TypeHelper.from(
        VerticalAlignment.values().first(),
        { it is VerticalAlignment }
    )
    /**
     * Visibility names VISIBLE explicitly, so this default does not depend on enum order.
     */
    @JvmField
    val visibilityTypeHelper = TypeHelper.from(
        Visibility.VISIBLE,
        { it is Visibility }
    )
    @JvmField
    val alphaValidator = ValueValidator<Double> { it in 0.0..1.0 }
    @JvmField
    val columnSpanValidator = ValueValidator<Long> { it >= 0 }
    @JvmField
    val rowSpanValidator = ValueValidator<Long> { it >= 0 }
    @JvmField
    val transitionTriggersValidator = ListValidator<Any> { it.size >= 1 }
}
