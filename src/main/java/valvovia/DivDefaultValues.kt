package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DivDefaultValues {
    /**
     * Alpha defaults to fully opaque, and visibility defaults to VISIBLE.
     */
    val defaultAlpha: Expression<Double> = Expression.constant(1.0)
    val defaultBorder: BorderValue = BorderValue(BorderSpec(null, null, null))
    val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
    val defaultShadow: ShadowValue = ShadowValue(ShadowSpec(null, null, null))
    /**
     * Passes the first declared constant, so reordering AlignmentHorizontal changes this value.
     * The same holds for AlignmentVertical below.
     */
    val alignmentHorizontalType: TypeHelper<AlignmentHorizontal> =
        TypeHelper.Companion.from(AlignmentHorizontal.values().first(), TypeValidators.isAlignmentHorizontal)
    val alignmentVerticalType: TypeHelper<AlignmentVertical> =
        TypeHelper.Companion.from(AlignmentVertical.values().first(), TypeValidators.isAlignmentVertical)
    val visibilityType: TypeHelper<Visibility> =
        TypeHelper.Companion.from(Visibility.VISIBLE, TypeValidators.isVisibility)
    val alphaValidator: ValueValidator = ValueValidator(19)
    val borderValidator: ValueValidator = ValueValidator(20)
    val shadowValidator: ValueValidator = ValueValidator(21)
    val visibilityValidator: ValueValidator = ValueValidator(22)
}
