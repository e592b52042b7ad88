package valvovia

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Defaults of a stretch indicator placement (ItemListResolver): items 5 apart, at most 10 visible,
 * and a visible-item count that must be positive. Each value is created once, when this object is
 * first accessed.
 */
object ExpressionDefaults10 {
    @JvmField val ITEM_SPACING_DEFAULT = AnimationSpec(Expression.constant(5L))
    @JvmField val MAX_VISIBLE_ITEMS_DEFAULT = Expression.constant(10L)
    @JvmField val MAX_VISIBLE_ITEMS_VALIDATOR = ValueValidator<Long> { it > 0 }
}
