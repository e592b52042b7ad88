package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DivDefaults2 {

    companion object {
        /**
         * Built once in the companion and shared. Constant expressions never change, so every
         * caller sees the same defaults.
         */
        val defaultLevelConstraintset: ChainArgs = ChainArgs(
            Expression.constant(100L),
            Expression.constant(0.6),
            Expression.constant(TransitionKind.FADE),
            Expression.constant(1.0),
        )
        val defaultAudioQuality: Expression<Double> = Expression.constant(1.0)
        val defaultShowIndicator: Expression<Boolean> = Expression.constant(true)
        val defaultHorizontalAlignment2: Expression<HorizontalAlignment2> = Expression.constant(HorizontalAlignment2.CENTER)
        val defaultHorizontalAlignment: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.CENTER)
        val defaultColor: Expression<Int> = Expression.constant(335544320)
        val defaultFalseFlag: Expression<Boolean> = Expression.constant(false)
        val defaultScale: Expression<ScaleType> = Expression.constant(ScaleType.FILL)
        val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
        /**
         * The fallback is the first declared enum constant, so reordering HorizontalAlignment2
         * changes it. The same applies to the next helper and HorizontalAlignment.
         */
        val horizontalAlignment2Helper: TypeHelper<HorizontalAlignment2> =
            TypeHelper.Companion.from(
                ListUtils3.first(HorizontalAlignment2.values()),
                TypeCheckPredicate.TypeCheck6,
            )
        val horizontalAlignmentHelper: TypeHelper<HorizontalAlignment> =
            TypeHelper.Companion.from(
                ListUtils3.first(HorizontalAlignment.values()),
                TypeCheckPredicate.TypeCheck7,
            )
        /**
         * These helpers pin their fallback to a named constant, so they do not depend on enum
         * order.
         */
        val centerHorizontalAlignment2Helper: TypeHelper<HorizontalAlignment2> =
            TypeHelper.Companion.from(
                HorizontalAlignment2.CENTER,
                TypeCheckPredicate.TypeCheck8,
            )
        val centerHorizontalAlignmentHelper: TypeHelper<HorizontalAlignment> =
            TypeHelper.Companion.from(
                HorizontalAlignment.CENTER,
                TypeCheckPredicate.TypeCheck9,
            )
        val scaleTypeHelper: TypeHelper<ScaleType> =
            TypeHelper.Companion.from(ScaleType.FILL, TypeCheckPredicate.TypeCheck10)
        val visibilityTypeHelper: TypeHelper<Visibility> =
            TypeHelper.Companion.from(Visibility.VISIBLE, TypeCheckPredicate.TypeCheck11)
        /**
         * Both default holders have every nested field set to null.
         */
        val defaultBackground: BackgroundHolder = BackgroundHolder(BackgroundData(null, null, null))
        val defaultBorder: BorderHolder = BorderHolder(CachedHashableJson(null, null, null))
        val durationValidator: SpacingValue = SpacingValue(21)
        val alphaValidator: SpacingValue = SpacingValue(22)
        val scaleValidator: SpacingValue = SpacingValue(23)
        val colorValidator: SpacingValue = SpacingValue(24)
    }
}
