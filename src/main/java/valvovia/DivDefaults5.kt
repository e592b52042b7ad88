/*
 * Holds constant defaults, enum type helpers and value validators for indicator-style DivKit
 * properties, all created once when the object is first accessed. Each default is an
 * Expression.constant or a plain value, so evaluating it always gives the same result. Each type
 * helper pairs a default enum constant with a type check, and each validator is a predicate over a
 * parsed value.
 */
package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

object DivDefaults5 {
  val COLOR_DEFAULT: Expression<Int> = Expression.constant(0xFFFFDC60.toInt())
  val SCALE_DEFAULT: Expression<Double> = Expression.constant(1.3)
  val ALPHA_DEFAULT: Expression<Double> = Expression.constant(1.0)
  val ANIMATION_KIND_DEFAULT: Expression<IndicatorAnimation> = Expression.constant(IndicatorAnimation.SCALE)
  /**
   * Both this and BORDER_DEFAULT wrap data whose three fields are all null.
   */
  val BACKGROUND_DEFAULT: BackgroundValueRule = BackgroundValueRule(BackgroundData(null, null, null))
  val SECONDARY_COLOR_DEFAULT: Expression<Int> = Expression.constant(865180853)
  val MINIMUM_SCALE_DEFAULT: Expression<Double> = Expression.constant(0.5)
  val SIZE_VARIANT_DEFAULT: IndicatorShape = IndicatorShape.RoundedRectangle(
    RoundedRectangleShape(
      null,
      RoundedRectangleShape.DEFAULT_CORNER_RADIUS,
      RoundedRectangleShape.DEFAULT_ITEM_HEIGHT,
      RoundedRectangleShape.DEFAULT_ITEM_WIDTH,
      null,
    )
  )
  /**
   * A length of 15 in DP units.
   */
  val ANIMATION_SPEC_DEFAULT: LengthValue = LengthValue(Expression.constant(DivSizeUnit.DP), Expression.constant(15L))
  val VISIBILITY_DEFAULT: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
  val BORDER_DEFAULT: JsonValueRule = JsonValueRule(CachedHashableJson(null, null, null))
  /**
   * values().first() makes the default whichever constant is declared first, so reordering
   * HorizontalAlignment or VerticalAlignment changes it.
   */
  val TYPE_HELPER_HORIZONTAL_ALIGNMENT: TypeHelper<HorizontalAlignment> =
    TypeHelper.Companion.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }
  val TYPE_HELPER_VERTICAL_ALIGNMENT = TypeHelper.Companion.from(VerticalAlignment.values().first()) { it is VerticalAlignment }
  val TYPE_HELPER_ANIMATION_KIND = TypeHelper.Companion.from(IndicatorAnimation.SCALE) { it is IndicatorAnimation }
  val TYPE_HELPER_VISIBILITY = TypeHelper.Companion.from(Visibility.VISIBLE) { it is Visibility }
  /**
   * The checks DivKit's schema gives an indicator's active item size, alpha, column span,
   * minimum item size, row span and transition triggers.
   */
  val ACTIVE_ITEM_SIZE_VALIDATOR = ValueValidator<Double> { it > 0.0 }
  /**
   * Bounds are inclusive: 0.0 and 1.0 pass, while 1.01 and -0.1 fail.
   */
  val ALPHA_VALIDATOR = ValueValidator<Double> { it in 0.0..1.0 }
  val COLUMN_SPAN_VALIDATOR = ValueValidator<Long> { it >= 0 }
  val MINIMUM_ITEM_SIZE_VALIDATOR = ValueValidator<Double> { it > 0.0 }
  val ROW_SPAN_VALIDATOR = ValueValidator<Long> { it >= 0 }
  /**
   * An empty list fails, and a single trigger is enough.
   */
  val TRANSITION_TRIGGERS_VALIDATOR = ListValidator<Any> { it.size >= 1 }
}
