package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression.Companion.constant
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivSizeUnit

/**
 * A DivKit text input's defaults, type helpers and validators, used during parsing. constant() wraps a fixed value as an Expression whose value
 * never changes.
 */
object DivDefaults {

    val DEFAULT_ALPHA = constant(1.0)

    val DEFAULT_AUTOCAPITALIZATION = constant(InputAutocapitalization.AUTO)

    val DEFAULT_ENTER_KEY_TYPE = constant(InputEnterKeyType.DEFAULT)

    /**
     * Stored as Long, not Int, so the expression's value type is Long.
     */
    val DEFAULT_FONT_SIZE = constant(12.toLong())

    val DEFAULT_FONT_SIZE_UNIT = constant(DivSizeUnit.SP)

    val DEFAULT_HEIGHT = BackgroundValueRule(BackgroundData(null, null, null))

    /**
     * Colors are packed ARGB ints.
     */
    val DEFAULT_HINT_COLOR = constant(0x73000000)

    val DEFAULT_IS_ENABLED = constant(true)

    val DEFAULT_KEYBOARD_TYPE = constant(InputKeyboardType.MULTI_LINE_TEXT)

    val DEFAULT_LETTER_SPACING = constant(0.0)

    val DEFAULT_SELECT_ALL_ON_FOCUS = constant(false)

    val DEFAULT_TEXT_ALIGNMENT_HORIZONTAL = constant(HorizontalAlignment.START)

    val DEFAULT_TEXT_ALIGNMENT_VERTICAL = constant(VerticalAlignment.CENTER)

    /**
     * 0xFF000000 is above Int.MAX_VALUE, so Kotlin reads it as a Long. toInt() keeps the same bits
     * in an Int.
     */
    val DEFAULT_TEXT_COLOR = constant(0xFF000000.toInt())

    val DEFAULT_VISIBILITY = constant(Visibility.VISIBLE)

    val DEFAULT_WIDTH = JsonValueRule(CachedHashableJson(null, null, null))

    /**
     * TypeHelper.from pairs a default value with a type check. Where no default is named, the
     * first enum constant is the default.
     */
    val TYPE_HELPER_ALIGNMENT_HORIZONTAL = TypeHelper.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }

    val TYPE_HELPER_ALIGNMENT_VERTICAL = TypeHelper.from(VerticalAlignment.values().first()) { it is VerticalAlignment }

    val TYPE_HELPER_AUTOCAPITALIZATION = TypeHelper.from(InputAutocapitalization.AUTO) { it is InputAutocapitalization }

    val TYPE_HELPER_ENTER_KEY_TYPE = TypeHelper.from(InputEnterKeyType.DEFAULT) { it is InputEnterKeyType }

    val TYPE_HELPER_FONT_SIZE_UNIT = TypeHelper.from(DivSizeUnit.SP) { it is DivSizeUnit }

    val TYPE_HELPER_FONT_WEIGHT = TypeHelper.from(DivFontWeight.values().first()) { it is DivFontWeight }

    val TYPE_HELPER_KEYBOARD_TYPE = TypeHelper.from(InputKeyboardType.MULTI_LINE_TEXT) { it is InputKeyboardType }

    val TYPE_HELPER_TEXT_ALIGNMENT_HORIZONTAL = TypeHelper.from(HorizontalAlignment.START) { it is HorizontalAlignment }

    val TYPE_HELPER_TEXT_ALIGNMENT_VERTICAL = TypeHelper.from(VerticalAlignment.CENTER) { it is VerticalAlignment }

    val TYPE_HELPER_VISIBILITY = TypeHelper.from(Visibility.VISIBLE) { it is Visibility }

    /**
     * Each validator is created once here and shared by every caller; each is the check DivKit's
     * schema gives the field it is named after.
     */
    val VALIDATOR_ALPHA = ValueValidator<Double> { it in 0.0..1.0 }

    val VALIDATOR_COLUMN_SPAN = ValueValidator<Long> { it >= 0 }

    val VALIDATOR_FONT_SIZE = ValueValidator<Long> { it >= 0 }

    val VALIDATOR_FONT_WEIGHT_VALUE = ValueValidator<Long> { it > 0 }

    val VALIDATOR_LINE_HEIGHT = ValueValidator<Long> { it >= 0 }

    val VALIDATOR_MAX_LENGTH = ValueValidator<Long> { it > 0 }

    val VALIDATOR_MAX_VISIBLE_LINES = ValueValidator<Long> { it > 0 }

    val VALIDATOR_ROW_SPAN = ValueValidator<Long> { it >= 0 }

    val VALIDATOR_TRANSITION_TRIGGERS = ListValidator<Any> { it.size >= 1 }
}
