package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Each default is built once, when the object is first used, and every reader shares that same
 * instance.
 */
object DivDefaults5 {
  val COLOR_DEFAULT: Expression<Int> = Expression.constant(16768096)
  val SCALE_DEFAULT: Expression<Double> = Expression.constant(1.3)
  val ALPHA_DEFAULT: Expression<Double> = Expression.constant(1.0)
  val ANIMATION_KIND_DEFAULT: Expression<AnimationKind> = Expression.constant(AnimationKind.SCALE)
  val BACKGROUND_DEFAULT: BackgroundHolder = BackgroundHolder(BackgroundData(null, null, null))
  val SECONDARY_COLOR_DEFAULT: Expression<Int> = Expression.constant(865180853)
  val MINIMUM_SCALE_DEFAULT: Expression<Double> = Expression.constant(0.5)
  val SIZE_VARIANT_DEFAULT: DivSizeVariantA = DivSizeVariantA(
    CornerRadiusTemplate(
      null,
      CornerRadiusTemplate.DEFAULT_CORNER_RADIUS,
      CornerRadiusTemplate.DEFAULT_ITEM_HEIGHT,
      CornerRadiusTemplate.DEFAULT_ITEM_WIDTH,
      null,
    )
  )
  val ANIMATION_SPEC_DEFAULT: AnimationSpec = AnimationSpec(Expression.constant(15L))
  val VISIBILITY_DEFAULT: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
  val BORDER_DEFAULT: BorderHolder = BorderHolder(CachedHashableJson(null, null, null))
  /**
   * The first declared constant is the default here, so reordering the enum changes it. The lambda
   * accepts only values of the enum type.
   */
  val TYPE_HELPER_HORIZONTAL_ALIGNMENT: TypeHelper<HorizontalAlignment2> =
    TypeHelper.Companion.from(HorizontalAlignment2.values().first()) { it is HorizontalAlignment2 }
  val TYPE_HELPER_VERTICAL_ALIGNMENT = TypeHelper.Companion.from(VerticalAlignment2.values().first()) { it is VerticalAlignment2 }
  /**
   * Unlike the alignment helpers, this default is pinned to a named constant and does not depend
   * on declaration order.
   */
  val TYPE_HELPER_ANIMATION_KIND = TypeHelper.Companion.from(AnimationKind.SCALE) { it is AnimationKind }
  val TYPE_HELPER_VISIBILITY = TypeHelper.Companion.from(Visibility.VISIBLE) { it is Visibility }
  /**
   * Thresholds 5 to 10 are kept as ready-made instances, so callers share them instead of building
   * new validators.
   */
  val MIN_VALIDATOR_5 = MinValidator(5)
  val MIN_VALIDATOR_6 = MinValidator(6)
  val MIN_VALIDATOR_7 = MinValidator(7)
  val MIN_VALIDATOR_8 = MinValidator(8)
  val MIN_VALIDATOR_9 = MinValidator(9)
  val MIN_VALIDATOR_10 = MinValidator(10)
}
