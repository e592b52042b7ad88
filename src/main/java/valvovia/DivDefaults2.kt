/*
 * Collects shared defaults for a declarative UI parser. Constant expressions fill in absent
 * properties. TypeHelpers check a parsed value's enum type and supply a fallback, and validators
 * bound numbers and lists. The class is abstract and keeps everything in its companion, so members
 * are reached through the class name without an instance.
 */
package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

abstract class DivDefaults2 {

    companion object {
        /**
         * Four constant expressions in the order the DivAnimation constructor takes them, with
         * FADE as the transition kind.
         */
        val defaultActionAnimation: DivAnimation = DivAnimation(
            Expression.constant(100L),
            Expression.constant(0.6),
            Expression.constant(TransitionKind.FADE),
            Expression.constant(1.0),
        )
        val defaultAlpha: Expression<Double> = Expression.constant(1.0)
        val defaultShowIndicator: Expression<Boolean> = Expression.constant(true)
        val defaultContentAlignmentHorizontal: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.CENTER)
        val defaultContentAlignmentVertical: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.CENTER)
        val defaultPlaceholderColor: Expression<Int> = Expression.constant(335544320)
        val defaultFalseFlag: Expression<Boolean> = Expression.constant(false)
        val defaultScale: Expression<ImageScale> = Expression.constant(ImageScale.FILL)
        val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
        /**
         * The fallback is the first declared enum constant, so reordering HorizontalAlignment
         * changes it. The same applies to the next helper and VerticalAlignment.
         */
        val alignmentHorizontalHelper: TypeHelper<HorizontalAlignment> =
            TypeHelper.Companion.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }
        val alignmentVerticalHelper: TypeHelper<VerticalAlignment> =
            TypeHelper.Companion.from(VerticalAlignment.values().first()) { it is VerticalAlignment }
        /**
         * Unlike the two helpers above, these fall back to CENTER explicitly, so reordering the
         * enum does not change their fallback.
         */
        val contentAlignmentHorizontalHelper: TypeHelper<HorizontalAlignment> =
            TypeHelper.Companion.from(HorizontalAlignment.CENTER) { it is HorizontalAlignment }
        val contentAlignmentVerticalHelper: TypeHelper<VerticalAlignment> =
            TypeHelper.Companion.from(VerticalAlignment.CENTER) { it is VerticalAlignment }
        val scaleTypeHelper: TypeHelper<ImageScale> =
            TypeHelper.Companion.from(ImageScale.FILL) { it is ImageScale }
        val visibilityTypeHelper: TypeHelper<Visibility> =
            TypeHelper.Companion.from(Visibility.VISIBLE) { it is Visibility }
        /**
         * Both rules wrap data whose three fields are all null.
         */
        val defaultHeight: BackgroundValueRule = BackgroundValueRule(BackgroundData(null, null, null))
        val defaultWidth: JsonValueRule = JsonValueRule(CachedHashableJson(null, null, null))
        /**
         * Both bounds are inclusive: 0.0 and 1.0 pass, while 1.01 and -0.1 fail.
         */
        val alphaValidator: ValueValidator<Double> = ValueValidator { it in 0.0..1.0 }
        /**
         * Zero is accepted; only negative spans fail.
         */
        val columnSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        val rowSpanValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
        /**
         * Rejects an empty list; one trigger is enough.
         */
        val transitionTriggersValidator: ListValidator<Any> = ListValidator { it.size >= 1 }
    }
}
