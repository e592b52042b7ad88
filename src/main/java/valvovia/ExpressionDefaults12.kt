package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Shared defaults, type helpers and validators. Every user reads the same instances.
 */
object ExpressionDefaults12 {

    @JvmField
    val DEFAULT_ALPHA: Expression<Double> = Expression
        .constant(1.0)
    @JvmField
    val DEFAULT_BORDER: CardColors = CardColors(BackgroundData(null, null, null))
    @JvmField
    val DEFAULT_ENABLED: Expression<Boolean> = Expression
        .constant(true)
    @JvmField
    val DEFAULT_VISIBILITY: Expression<VisibilityMode> = Expression
        .constant(VisibilityMode.VISIBLE)
    @JvmField
    val DEFAULT_SHAPE: CardBorders = CardBorders(
        CachedHashableJson(null, null, null)
    )
    @JvmField
    val HORIZONTAL_ALIGNMENT2_TYPE_HELPER: TypeHelper<HorizontalAlignment2> = TypeHelper.Companion.from(
        HorizontalAlignment2.values().first()
    ) { it is HorizontalAlignment2 }
    @JvmField
    val HORIZONTAL_ALIGNMENT_TYPE_HELPER: TypeHelper<HorizontalAlignment> = TypeHelper.Companion.from(
        HorizontalAlignment.values().first()
    ) { it is HorizontalAlignment }
    @JvmField
    val VISIBILITY_TYPE_HELPER: TypeHelper<VisibilityMode> = TypeHelper.Companion.from(
        VisibilityMode.VISIBLE
    ) { it is VisibilityMode }
    @JvmField
    val BORDER_VALIDATOR: Validation = Validation(23)
    @JvmField
    val ENABLED_VALIDATOR: Validation = Validation(24)
    @JvmField
    val VISIBILITY_VALIDATOR: Validation = Validation(25)
    @JvmField
    val ALPHA_VALIDATOR: Validation = Validation(26)
}
