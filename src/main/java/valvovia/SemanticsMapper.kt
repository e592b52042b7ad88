/*
 * Provides thirty shared one-argument functions, each a preallocated instance in the companion
 * whose invoke dispatches on kind. The kinds fall into groups: reading a state or a semantics
 * property, setting a flag on a SemanticsReceiver, type tests that return a Boolean, parsing a
 * wire name into an enum value and back, color conversion, and casts that only check the argument
 * and return Unit. A wrong argument type throws ClassCastException in every casting branch.
 */
package valvovia

import androidx.compose.ui.semantics.SemanticsNode

// Shared implementation of several one-argument lambdas; [kind] selects the behaviour.
class SemanticsMapper(arity: Int, @JvmField val kind: Int) : Lambda(arity), Function1<Any?, Any?> {
    /**
     * mapperN has kind N and arity 1, so callers reuse these instances rather than allocating new
     * ones.
     */
    companion object {
        @JvmField val mapper0 = SemanticsMapper(1, kind = 0)
        @JvmField val mapper1 = SemanticsMapper(1, kind = 1)
        @JvmField val mapper2 = SemanticsMapper(1, kind = 2)
        @JvmField val mapper3 = SemanticsMapper(1, kind = 3)
        @JvmField val mapper4 = SemanticsMapper(1, kind = 4)
        @JvmField val mapper5 = SemanticsMapper(1, kind = 5)
        @JvmField val mapper6 = SemanticsMapper(1, kind = 6)
        @JvmField val mapper7 = SemanticsMapper(1, kind = 7)
        @JvmField val mapper8 = SemanticsMapper(1, kind = 8)
        @JvmField val mapper9 = SemanticsMapper(1, kind = 9)
        @JvmField val mapper10 = SemanticsMapper(1, kind = 10)
        @JvmField val mapper11 = SemanticsMapper(1, kind = 11)
        @JvmField val mapper12 = SemanticsMapper(1, kind = 12)
        @JvmField val mapper13 = SemanticsMapper(1, kind = 13)
        @JvmField val mapper14 = SemanticsMapper(1, kind = 14)
        @JvmField val mapper15 = SemanticsMapper(1, kind = 15)
        @JvmField val mapper16 = SemanticsMapper(1, kind = 16)
        @JvmField val mapper17 = SemanticsMapper(1, kind = 17)
        @JvmField val mapper18 = SemanticsMapper(1, kind = 18)
        @JvmField val mapper19 = SemanticsMapper(1, kind = 19)
        @JvmField val mapper20 = SemanticsMapper(1, kind = 20)
        @JvmField val mapper21 = SemanticsMapper(1, kind = 21)
        @JvmField val mapper22 = SemanticsMapper(1, kind = 22)
        @JvmField val mapper23 = SemanticsMapper(1, kind = 23)
        @JvmField val mapper24 = SemanticsMapper(1, kind = 24)
        @JvmField val mapper25 = SemanticsMapper(1, kind = 25)
        @JvmField val mapper26 = SemanticsMapper(1, kind = 26)
        @JvmField val mapper27 = SemanticsMapper(1, kind = 27)
        @JvmField val mapper28 = SemanticsMapper(1, kind = 28)
        @JvmField val mapper29 = SemanticsMapper(1, kind = 29)
    }

    /**
     * Every kind above 28 falls to the else branch. mapper29, and any larger kind, therefore maps
     * an HttpMethod to its wire name.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        // The cast to StateHolderImpl throws for any other StateHolder implementation.
        0 -> ((it as StateHolder) as StateHolderImpl).state.read()
        1 -> {
            // Kind 1 returns true for every argument that passes the cast, null included.
            it as TraversalCandidate?
            true
        }

        // Looks up queriedKey in the node's semantics configuration and returns the result
        // unchanged.
        2 -> (it as SemanticsNode).config.props.get(SemanticsKeys.queriedKey)
        3 -> {
            // Kinds 3 and 6 differ only in the key: each sets its flag to Unit on the receiver and
            // returns that same Unit.
            val marker = Unit
            it as SemanticsReceiver
            it.set(SemanticsKeys.primaryFlag, marker)
            marker
        }

        // Kinds 4, 5, 7, 8, 12, 13 and 14 only check the argument and return Unit. Kinds 4 and 13
        // convert a Number to Long and drop it, and kinds 5, 7 and 8 also accept null.
        4 -> {
            (it as Number).toLong()
            Unit
        }

        5 -> {
            it as LayoutEvent?
            Unit
        }

        6 -> {
            val marker = Unit
            it as SemanticsReceiver
            it.set(SemanticsKeys.secondaryFlag, marker)
            marker
        }

        7 -> {
            it as LayoutEvent?
            Unit
        }

        8 -> {
            it as LayoutEvent?
            Unit
        }

        // Kind 9 returns its argument as is; kind 10 throws for null or a non-Boolean.
        9 -> it
        10 -> it as Boolean
        11 -> {
            // The color is converted into ColorSpaceTable.vectorSpace before its channels are
            // unpacked, and the result is ordered alpha, red, green, blue.
            val converted = PackedColor.convert((it as PackedColor).value, ColorSpaceTable.vectorSpace)
            val red = PackedColor.red(converted)
            val green = PackedColor.green(converted)
            val blue = PackedColor.blue(converted)
            val alpha = PackedColor.alpha(converted)

            Vector4(alpha, red, green, blue)
        }

        12 -> {
            it as String
            Unit
        }

        13 -> {
            (it as Number).toLong()
            Unit
        }

        14 -> {
            (it as Mat4).values
            Unit
        }

        // Kinds 15, 17, 20, 25 and 28 rebuild their list on each call and scan it in order. They
        // return the first value whose wireName equals the string, or null when none matches or
        // the input is null. For example, kind 20 given ActionTarget.BLANK's wire name returns
        // BLANK.
        15 -> listOf(
            AccessibilityMode.DEFAULT,
            AccessibilityMode.MERGE,
            AccessibilityMode.EXCLUDE,
        ).firstOrNull { e -> e.wireName == it as String? }

        // Kinds 16, 18, 21 and 26, and the else branch, are the inverses of the parsers: they
        // return the enum value's wireName.
        16 -> (it as AccessibilityMode).wireName
        17 -> listOf(
            AccessibilityType.NONE,
            AccessibilityType.BUTTON,
            AccessibilityType.IMAGE,
            AccessibilityType.TEXT,
            AccessibilityType.EDIT_TEXT,
            AccessibilityType.HEADER,
            AccessibilityType.TAB_BAR,
            AccessibilityType.LIST,
            AccessibilityType.SELECT,
            AccessibilityType.CHECKBOX,
            AccessibilityType.RADIO,
            AccessibilityType.AUTO,
        ).firstOrNull { e -> e.wireName == it as String? }

        18 -> (it as AccessibilityType).wireName
        // Kinds 19, 22, 23, 24 and 27 are type tests, false for null.
        19 -> it is AccessibilityMode
        20 -> listOf(
            ActionTarget.SELF,
            ActionTarget.BLANK,
        ).firstOrNull { e -> e.wireName == it as String? }

        21 -> (it as ActionTarget).wireName
        22 -> it is AlignmentHorizontal
        23 -> it is AlignmentVertical
        24 -> it is ActionTarget
        25 -> listOf(
            OverflowMode.CLAMP,
            OverflowMode.RING,
        ).firstOrNull { e -> e.wireName == it as String? }

        26 -> (it as OverflowMode).wireName
        27 -> it is OverflowMode
        28 -> listOf(
            HttpMethod.GET,
            HttpMethod.POST,
            HttpMethod.PUT,
            HttpMethod.PATCH,
            HttpMethod.DELETE,
            HttpMethod.HEAD,
            HttpMethod.OPTIONS,
        ).firstOrNull { e -> e.wireName == it as String? }

        else -> (it as HttpMethod).wireName
    }
}
