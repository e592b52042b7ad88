package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues2 {
  /**
   * These constant expressions resolve to the same value under any resolver. All four factors are
   * 1.0 and enabled is false.
   */
  public val defaultInterpolator: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT);
  public val defaultFirstFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultSecondFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultThirdFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultFourthFactor: Expression<Double> = Expression.constant(1.0);
  public val defaultEnabled: Expression<Boolean> = Expression.constant(false);
  public val typeHelper: TypeHelper<InterpolatorKind> = TypeHelper.from(InterpolatorKind.EASE_IN_OUT, TypeConverter.interpolatorValidator);
  /**
   * Each validator's kind number selects the check it runs.
   */
  public val firstValidator = NumberCheck(27);
  public val secondValidator = NumberCheck(28);
  public val thirdValidator = NumberCheck(29);
  public val itemValidator = ItemCheck(0);
}
