/*
 * Shared constant defaults and checks for a transformation with an interpolator, four numeric
 * factors and an enabled flag. Each default is a constant Expression, so a caller gets the same
 * value without resolving anything, and the validators accept or reject parsed doubles.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

object DefaultValues2 {
  /**
   * All four factors default to 1.0, and enabled defaults to false.
   */
  public val defaultInterpolator: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT);
  public val defaultFirstFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultSecondFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultThirdFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultFourthFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultEnabled: Expression<Boolean> = Expression.constant(false);
  /**
   * The helper accepts a value only if it is an InterpolatorKind.
   */
  public val typeHelper: TypeHelper<InterpolatorKind> = TypeHelper.from(InterpolatorKind.EASE_IN_OUT) { it is InterpolatorKind };
  /**
   * The checks of a pager's slide transformation, in key order: next_page_alpha (0 to 1),
   * next_page_scale (not negative), previous_page_alpha (0 to 1), previous_page_scale (not
   * negative).
   */
  public val firstValidator = ValueValidator<Double> { it in 0.0..1.0 };
  public val secondValidator = ValueValidator<Double> { it >= 0.0 };
  public val thirdValidator = ValueValidator<Double> { it in 0.0..1.0 };
  public val itemValidator = ValueValidator<Double> { it >= 0.0 };
}
