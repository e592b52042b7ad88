/*
 * Implements many small one-argument functions as a single class, where the constructor index
 * picks the behaviour. Some indexes test whether the argument is of a given enum type. Others look
 * a string up among an enum's value strings and return null when nothing matches, and others map
 * an enum constant back to its string. The companion holds one instance for each index from 0 to
 * 29, all with arity 1, so callers reuse a fixed function object instead of allocating a lambda.
 * Index 29, and any index not handled by the when, falls through to the VerticalAlignment type
 * check.
 */
package valvovia



// One shared function object; [index] selects which enum conversion or type check it performs.
internal class EnumConverterFunction(arity: Int, private val index: Int) :
    LambdaBase(arity), Function1<Any?, Any?> {
    /**
     * The string and enum branches cast p1 directly, so a null or wrongly typed argument fails
     * with an exception rather than returning null. Only the string-lookup branches return null,
     * and only when the text matches no constant.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // Index 0 only tests whether the argument is of type ArgumentTypeMarker.
            0 -> return p1 is ArgumentTypeMarker
            1 -> {
                // Index 1 compares the exact text with each constant's value; for example
                // PlaybackAction.STOP.value yields STOP, and a differently cased or unknown string
                // yields null.
                val text = p1 as String
                return when (text) {
                    PlaybackAction.START.value -> PlaybackAction.START
                    PlaybackAction.STOP.value -> PlaybackAction.STOP
                    PlaybackAction.PAUSE.value -> PlaybackAction.PAUSE
                    PlaybackAction.RESUME.value -> PlaybackAction.RESUME
                    PlaybackAction.CANCEL.value -> PlaybackAction.CANCEL
                    PlaybackAction.RESET.value -> PlaybackAction.RESET
                    else -> null
                }
            }
            // Index 2 reverses index 1 by returning the constant's value string.
            2 -> return (p1 as PlaybackAction).value
            // Index 3 is the type check that belongs to the PlaybackAction pair at indexes 1 and
            // 2.
            3 -> return p1 is PlaybackAction
            4 -> {
                val text = p1 as String
                return when (text) {
                    // Index 4 recognises only the START and PAUSE strings; every other text gives
                    // null.
                    VideoActionKind.START.value -> VideoActionKind.START
                    VideoActionKind.PAUSE.value -> VideoActionKind.PAUSE
                    else -> null
                }
            }
            // Index 5 is the reverse of index 4.
            5 -> return (p1 as VideoActionKind).value
            6 -> return p1 is VideoActionKind
            7 -> {
                val text = p1 as String
                return when (text) {
                    // Index 7 covers five horizontal alignments, including both LEFT/RIGHT and
                    // START/END.
                    HorizontalAlignment.LEFT.value -> HorizontalAlignment.LEFT
                    HorizontalAlignment.CENTER.value -> HorizontalAlignment.CENTER
                    HorizontalAlignment.RIGHT.value -> HorizontalAlignment.RIGHT
                    HorizontalAlignment.START.value -> HorizontalAlignment.START
                    HorizontalAlignment.END.value -> HorizontalAlignment.END
                    else -> null
                }
            }
            // Index 8 is the reverse of index 7, and index 28 holds its type check.
            8 -> return (p1 as HorizontalAlignment).value
            9 -> {
                val text = p1 as String
                return when (text) {
                    // Index 9 recognises four vertical alignments; its type check is the
                    // fall-through at the end.
                    VerticalAlignment.TOP.value -> VerticalAlignment.TOP
                    VerticalAlignment.CENTER.value -> VerticalAlignment.CENTER
                    VerticalAlignment.BOTTOM.value -> VerticalAlignment.BOTTOM
                    VerticalAlignment.BASELINE.value -> VerticalAlignment.BASELINE
                    else -> null
                }
            }
            // Index 10 is the reverse of index 9.
            10 -> return (p1 as VerticalAlignment).value
            11 -> {
                val text = p1 as String
                return when (text) {
                    // Index 11 maps six transition kind strings, and index 18 holds the matching
                    // type check.
                    TransitionKind.FADE.value -> TransitionKind.FADE
                    TransitionKind.TRANSLATE.value -> TransitionKind.TRANSLATE
                    TransitionKind.SCALE.value -> TransitionKind.SCALE
                    TransitionKind.NATIVE.value -> TransitionKind.NATIVE
                    TransitionKind.SET.value -> TransitionKind.SET
                    TransitionKind.NO_ANIMATION.value -> TransitionKind.NO_ANIMATION
                    else -> null
                }
            }
            // Index 12 is the reverse of index 11.
            12 -> return (p1 as TransitionKind).value
            13 -> {
                val text = p1 as String
                return when (text) {
                    // Index 13 maps four direction strings, and index 22 holds its type check.
                    AnimationDirection.NORMAL.value -> AnimationDirection.NORMAL
                    AnimationDirection.REVERSE.value -> AnimationDirection.REVERSE
                    AnimationDirection.ALTERNATE.value -> AnimationDirection.ALTERNATE
                    AnimationDirection.ALTERNATE_REVERSE.value -> AnimationDirection.ALTERNATE_REVERSE
                    else -> null
                }
            }
            // Index 14 is the reverse of index 13.
            14 -> return (p1 as AnimationDirection).value
            15 -> {
                val text = p1 as String
                return when (text) {
                    // Index 15 maps six interpolator strings, from LINEAR to SPRING.
                    InterpolatorKind.LINEAR.value -> InterpolatorKind.LINEAR
                    InterpolatorKind.EASE.value -> InterpolatorKind.EASE
                    InterpolatorKind.EASE_IN.value -> InterpolatorKind.EASE_IN
                    InterpolatorKind.EASE_OUT.value -> InterpolatorKind.EASE_OUT
                    InterpolatorKind.EASE_IN_OUT.value -> InterpolatorKind.EASE_IN_OUT
                    InterpolatorKind.SPRING.value -> InterpolatorKind.SPRING
                    else -> null
                }
            }
            // Index 16 is the reverse of index 15.
            16 -> return (p1 as InterpolatorKind).value
            // Indexes 17, 21 and 23 all perform this same InterpolatorKind check.
            17 -> return p1 is InterpolatorKind
            18 -> return p1 is TransitionKind
            19 -> {
                val text = p1 as String
                return when (text) {
                    // Index 19 maps six blend mode strings, and index 20 is its reverse; no index
                    // in this class performs a DivBlendMode type check.
                    DivBlendMode.SOURCE_IN.value -> DivBlendMode.SOURCE_IN
                    DivBlendMode.SOURCE_ATOP.value -> DivBlendMode.SOURCE_ATOP
                    DivBlendMode.DARKEN.value -> DivBlendMode.DARKEN
                    DivBlendMode.LIGHTEN.value -> DivBlendMode.LIGHTEN
                    DivBlendMode.MULTIPLY.value -> DivBlendMode.MULTIPLY
                    DivBlendMode.SCREEN.value -> DivBlendMode.SCREEN
                    else -> null
                }
            }
            20 -> return (p1 as DivBlendMode).value
            21 -> return p1 is InterpolatorKind
            22 -> return p1 is AnimationDirection
            23 -> return p1 is InterpolatorKind
            24 -> {
                val text = p1 as String
                return when (text) {
                    // Index 24 maps the two wrap modes, and index 25 is its reverse.
                    WrapMode.NO_WRAP.value -> WrapMode.NO_WRAP
                    WrapMode.WRAP.value -> WrapMode.WRAP
                    else -> null
                }
            }
            25 -> return (p1 as WrapMode).value
            26 -> {
                val text = p1 as String
                return when (text) {
                    // Index 26 matches against each PageLayoutMode constant's label property, not
                    // a value property as the other enums here do.
                    PageLayoutMode.VERTICAL.label -> PageLayoutMode.VERTICAL
                    PageLayoutMode.HORIZONTAL.label -> PageLayoutMode.HORIZONTAL
                    PageLayoutMode.OVERLAP.label -> PageLayoutMode.OVERLAP
                    else -> null
                }
            }
            // Index 27 is the reverse of index 26 and likewise returns the label.
            27 -> return (p1 as PageLayoutMode).label
            28 -> return p1 is HorizontalAlignment
        }
        // Handles index 29 and any index the when does not list.
        return p1 is VerticalAlignment
    }

    companion object {
        /**
         * The number in each converter name matches the constructor index, so converterN performs
         * branch N of invoke.
         */
        public val converter0: EnumConverterFunction = EnumConverterFunction(1, 0)

        public val converter1: EnumConverterFunction = EnumConverterFunction(1, 1)

        public val converter2: EnumConverterFunction = EnumConverterFunction(1, 2)

        public val converter3: EnumConverterFunction = EnumConverterFunction(1, 3)

        public val converter4: EnumConverterFunction = EnumConverterFunction(1, 4)

        public val converter5: EnumConverterFunction = EnumConverterFunction(1, 5)

        public val converter6: EnumConverterFunction = EnumConverterFunction(1, 6)

        public val converter7: EnumConverterFunction = EnumConverterFunction(1, 7)

        public val converter8: EnumConverterFunction = EnumConverterFunction(1, 8)

        public val converter9: EnumConverterFunction = EnumConverterFunction(1, 9)

        public val converter10: EnumConverterFunction = EnumConverterFunction(1, 10)

        public val converter11: EnumConverterFunction = EnumConverterFunction(1, 11)

        public val converter12: EnumConverterFunction = EnumConverterFunction(1, 12)

        public val converter13: EnumConverterFunction = EnumConverterFunction(1, 13)

        public val converter14: EnumConverterFunction = EnumConverterFunction(1, 14)

        public val converter15: EnumConverterFunction = EnumConverterFunction(1, 15)

        public val converter16: EnumConverterFunction = EnumConverterFunction(1, 16)

        public val converter17: EnumConverterFunction = EnumConverterFunction(1, 17)

        public val converter18: EnumConverterFunction = EnumConverterFunction(1, 18)

        public val converter19: EnumConverterFunction = EnumConverterFunction(1, 19)

        public val converter20: EnumConverterFunction = EnumConverterFunction(1, 20)

        public val converter21: EnumConverterFunction = EnumConverterFunction(1, 21)

        public val converter22: EnumConverterFunction = EnumConverterFunction(1, 22)

        public val converter23: EnumConverterFunction = EnumConverterFunction(1, 23)

        public val converter24: EnumConverterFunction = EnumConverterFunction(1, 24)

        public val converter25: EnumConverterFunction = EnumConverterFunction(1, 25)

        public val converter26: EnumConverterFunction = EnumConverterFunction(1, 26)

        public val converter27: EnumConverterFunction = EnumConverterFunction(1, 27)

        public val converter28: EnumConverterFunction = EnumConverterFunction(1, 28)

        /**
         * Index 29 has no branch of its own, so this instance performs the VerticalAlignment type
         * check.
         */
        public val enumConverterLast: EnumConverterFunction = EnumConverterFunction(1, 29)
    }
}
