/*
 * Bundles many single-argument conversions into one Function1 class, where kind picks the branch
 * in invoke. String kinds map a value string to the matching enum constant or null, reverse kinds
 * return a constant's value string, and the rest return a Boolean type check. The companion
 * exposes one shared instance for each kind from 0 to 29.
 */
package valvovia

import valvovia.TextLineStyle as SelectionMode
import valvovia.Orientation3 as LayoutOrientation
import valvovia.InputKeyboardType as KeyboardType
import valvovia.InputAutocapitalization as AutoCapitalization
import valvovia.InputEnterKeyType as EnterKeyType
import valvovia.WrapMode as LayoutMode
import kotlin.jvm.internal.Lambda

/**
 * arity is passed to Lambda, and every companion instance passes 1.
 */
class TypeConverter(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), Function1<Any, Any?> {

    /**
     * Each branch casts p1 to its expected type, so a wrong input type throws ClassCastException
     * rather than returning null. Only an unmatched string yields null.
     */
    override fun invoke(p1: Any): Any? = when (kind) {
        // Kind 0 only turns a mode into its value string; no kind here parses one back.
        0 -> (p1 as LayoutMode).value
        // Type-check kinds return a Boolean rather than a converted value.
        1 -> p1 is HorizontalAlignment2
        2 -> p1 is HorizontalAlignment
        3 -> p1 is LayoutMode
        4 -> p1 is Visibility
        // Compares the string with each constant's value in order and returns the first match. For
        // example, the string equal to WORDS.value returns WORDS, and an unknown string returns
        // null.
        5 -> when (p1 as String) {
            AutoCapitalization.AUTO.value -> AutoCapitalization.AUTO
            AutoCapitalization.NONE.value -> AutoCapitalization.NONE
            AutoCapitalization.WORDS.value -> AutoCapitalization.WORDS
            AutoCapitalization.SENTENCES.value -> AutoCapitalization.SENTENCES
            AutoCapitalization.ALL_CHARACTERS.value -> AutoCapitalization.ALL_CHARACTERS
            else -> null
        }
        // Gives back the value string that kind 5 matches for the same constant.
        6 -> (p1 as AutoCapitalization).value
        7 -> when (p1 as String) {
            EnterKeyType.DEFAULT.value -> EnterKeyType.DEFAULT
            EnterKeyType.GO.value -> EnterKeyType.GO
            EnterKeyType.SEARCH.value -> EnterKeyType.SEARCH
            EnterKeyType.SEND.value -> EnterKeyType.SEND
            EnterKeyType.DONE.value -> EnterKeyType.DONE
            else -> null
        }
        8 -> (p1 as EnterKeyType).value
        // Seven keyboard types are recognised, each matched by its value string.
        9 -> when (p1 as String) {
            KeyboardType.SINGLE_LINE_TEXT.value -> KeyboardType.SINGLE_LINE_TEXT
            KeyboardType.MULTI_LINE_TEXT.value -> KeyboardType.MULTI_LINE_TEXT
            KeyboardType.PHONE.value -> KeyboardType.PHONE
            KeyboardType.NUMBER.value -> KeyboardType.NUMBER
            KeyboardType.EMAIL.value -> KeyboardType.EMAIL
            KeyboardType.URI.value -> KeyboardType.URI
            KeyboardType.PASSWORD.value -> KeyboardType.PASSWORD
            else -> null
        }
        10 -> (p1 as KeyboardType).value
        11 -> p1 is HorizontalAlignment2
        12 -> p1 is HorizontalAlignment
        13 -> p1 is AutoCapitalization
        14 -> p1 is EnterKeyType
        15 -> p1 is InputOption
        16 -> p1 is InputSetting
        17 -> p1 is KeyboardType
        18 -> p1 is HorizontalAlignment2
        19 -> p1 is HorizontalAlignment
        20 -> p1 is Visibility
        // Only two selection values are recognised; any other string gives null.
        21 -> when (p1 as String) {
            SelectionMode.NONE.value -> SelectionMode.NONE
            SelectionMode.SINGLE.value -> SelectionMode.SINGLE
            else -> null
        }
        22 -> (p1 as SelectionMode).value
        23 -> p1 is AnimationDirection
        // Kinds 24, 25 and 26 all run the same InterpolatorKind check.
        24 -> p1 is InterpolatorKind
        25 -> p1 is InterpolatorKind
        26 -> p1 is InterpolatorKind
        27 -> when (p1 as String) {
            ContentAlignment.START.value -> ContentAlignment.START
            ContentAlignment.CENTER.value -> ContentAlignment.CENTER
            ContentAlignment.END.value -> ContentAlignment.END
            else -> null
        }
        28 -> (p1 as ContentAlignment).value
        else -> when (p1 as String) {
            LayoutOrientation.HORIZONTAL.value -> LayoutOrientation.HORIZONTAL
            LayoutOrientation.VERTICAL.value -> LayoutOrientation.VERTICAL
            else -> null
        }
    }

    /**
     * Each constant fixes one kind, and its name describes that kind's branch.
     */
    companion object {
        @JvmField val LAYOUT_MODE_TO_STRING = TypeConverter(1, 0)
        @JvmField val LAYOUT_ALIGNMENT2_CHECK = TypeConverter(1, 1)
        @JvmField val LAYOUT_ALIGNMENT_CHECK = TypeConverter(1, 2)
        @JvmField val LAYOUT_MODE_CHECK = TypeConverter(1, 3)
        @JvmField val LAYOUT_VISIBILITY_CHECK = TypeConverter(1, 4)
        @JvmField val AUTO_CAPITALIZATION_FROM_STRING = TypeConverter(1, 5)
        @JvmField val AUTO_CAPITALIZATION_TO_STRING = TypeConverter(1, 6)
        @JvmField val ENTER_KEY_TYPE_FROM_STRING = TypeConverter(1, 7)
        @JvmField val ENTER_KEY_TYPE_TO_STRING = TypeConverter(1, 8)
        @JvmField val KEYBOARD_TYPE_FROM_STRING = TypeConverter(1, 9)
        @JvmField val KEYBOARD_TYPE_TO_STRING = TypeConverter(1, 10)
        @JvmField val INPUT_ALIGNMENT2_CHECK = TypeConverter(1, 11)
        @JvmField val INPUT_ALIGNMENT_CHECK = TypeConverter(1, 12)
        @JvmField val AUTO_CAPITALIZATION_CHECK = TypeConverter(1, 13)
        @JvmField val ENTER_KEY_TYPE_CHECK = TypeConverter(1, 14)
        @JvmField val INPUT_OPTION_CHECK = TypeConverter(1, 15)
        @JvmField val INPUT_SETTING_CHECK = TypeConverter(1, 16)
        @JvmField val KEYBOARD_TYPE_CHECK = TypeConverter(1, 17)
        @JvmField val SELECTION_ALIGNMENT2_CHECK = TypeConverter(1, 18)
        @JvmField val SELECTION_ALIGNMENT_CHECK = TypeConverter(1, 19)
        @JvmField val SELECTION_VISIBILITY_CHECK = TypeConverter(1, 20)
        @JvmField val SELECTION_MODE_FROM_STRING = TypeConverter(1, 21)
        @JvmField val SELECTION_MODE_TO_STRING = TypeConverter(1, 22)
        @JvmField val ANIMATION_DIRECTION_CHECK = TypeConverter(1, 23)
        @JvmField val INTERPOLATOR_KIND_CHECK = TypeConverter(1, 24)
        /**
         * Same check as INTERPOLATOR_KIND_CHECK, reached through kind 25; the next constant
         * reaches it through kind 26.
         */
        @JvmField val SECOND_INTERPOLATOR_KIND_CHECK = TypeConverter(1, 25)
        @JvmField val THIRD_INTERPOLATOR_KIND_CHECK = TypeConverter(1, 26)
        @JvmField val CONTENT_ALIGNMENT_FROM_STRING = TypeConverter(1, 27)
        @JvmField val CONTENT_ALIGNMENT_TO_STRING = TypeConverter(1, 28)
        /**
         * Kind 29 has no case of its own and relies on the else branch.
         */
        @JvmField val LAYOUT_ORIENTATION_FROM_STRING = TypeConverter(1, 29)
    }
}
