package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Suppresses lint warnings about the numeric literals below.
 */
@SuppressWarnings("MagicNumber")
internal object ShowcaseDefaults {

    /**
     * Built once because the holder is an object, so every caller shares these same instances.
     */
    val defaultTransition = BorderState(
        Expression.constant(100L),
        Expression.constant(0.6),
        Expression.constant(AnimationType.FADE),
        Expression.constant(1.0),
    )

    val defaultAlpha: Expression<Double> = Expression.constant(1.0)

    val defaultVisible: Expression<Boolean> = Expression.constant(true)

    val defaultAppearance = BorderHolder(
        border = CachedHashableJson(null, null, null)
    )
    val defaultAnimation = BackgroundHolder(
        background = BackgroundData(
            changeAnimation = null,
            createAnimation = null,
            deleteAnimation = null,
        )
    )

    val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)

    /**
     * The first enum constant serves as the helper's default value. first() throws if the enum has
     * no constants.
     */
    val alignmentHorizontalTypeHelper: TypeHelper<HorizontalAlignment2> =
        TypeHelper.from(HorizontalAlignment2.values().first()) { it is HorizontalAlignment2 }

    val alignmentVerticalTypeHelper: TypeHelper<HorizontalAlignment> =
        TypeHelper.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }

    val visibilityTypeHelper: TypeHelper<Visibility> =
        TypeHelper.from(Visibility.VISIBLE) { it is Visibility }

    val nonNegativeValidator = ShowcaseValueValidator(0)
    val durationValidator = ShowcaseValueValidator(1)
    val alphaValidator = ShowcaseValueValidator(2)
    val scaleValidator = ShowcaseValueValidator(3)
}
