package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression.Companion.constant
import androidx.compose.ui.text.font.FontFamily

/**
 * Shared defaults used during parsing. constant() wraps a fixed value as an Expression whose value
 * never changes.
 */
object DivDefaults {

    val DEFAULT_ALPHA = constant(1.0)

    val DEFAULT_ALIGNMENT_HORIZONTAL = constant(AlignmentHorizontal.AUTO)

    val DEFAULT_ALIGNMENT_VERTICAL = constant(AlignmentVertical.DEFAULT)

    /**
     * Stored as Long, not Int, so the expression's value type is Long.
     */
    val DEFAULT_FONT_WEIGHT_VALUE = constant(12.toLong())

    val DEFAULT_FONT_FAMILY = constant(FontFamily.SP)

    val DEFAULT_FONT_SIZE_UNIT = BackgroundHolder(BackgroundSpec(null, null, null))

    /**
     * Colors are packed ARGB ints.
     */
    val DEFAULT_TEXT_COLOR = constant(0x73000000)

    val DEFAULT_IS_ENABLED = constant(true)

    val DEFAULT_TEXT_LINE_STYLE = constant(LineStyle.MULTI_LINE_TEXT)

    val DEFAULT_ROTATION = constant(0.0)

    val DEFAULT_IS_HIDDEN = constant(false)

    val DEFAULT_ALIGNMENT_START = constant(HorizontalAlignment2.START)

    val DEFAULT_ALIGNMENT_CENTER = constant(HorizontalAlignment.CENTER)

    /**
     * 0xFF000000 is above Int.MAX_VALUE, so Kotlin reads it as a Long. toInt() keeps the same bits
     * in an Int.
     */
    val DEFAULT_BACKGROUND_COLOR = constant(0xFF000000.toInt())

    val DEFAULT_VISIBILITY = constant(Visibility.VISIBLE)

    val DEFAULT_FONT_SIZE_TYPE = BorderHolder(BorderSpec(null, null, null))

    /**
     * TypeHelper.from pairs a default value with a converter. Here the default is taken by
     * pickDefault from all enum values.
     */
    val TYPE_HELPER_ALIGNMENT_START = TypeHelper.from(HorizontalAlignment2.values().pickDefault(), TypeConverter.TYPE_HELPER_ALIGNMENT_START)

    val TYPE_HELPER_ALIGNMENT_CENTER = TypeHelper.from(HorizontalAlignment.values().pickDefault(), TypeConverter.TYPE_HELPER_ALIGNMENT_CENTER)

    val TYPE_HELPER_ALIGNMENT_VERTICAL = TypeHelper.from(AlignmentHorizontal.AUTO, TypeConverter.TYPE_HELPER_ALIGNMENT_VERTICAL)

    val TYPE_HELPER_ALIGNMENT_ITEM = TypeHelper.from(AlignmentVertical.DEFAULT, TypeConverter.TYPE_HELPER_ALIGNMENT_ITEM)

    val TYPE_HELPER_FONT_FAMILY = TypeHelper.from(FontFamily.SP, TypeConverter.TYPE_HELPER_FONT_FAMILY)

    val TYPE_HELPER_FONT_SIZE_UNIT = TypeHelper.from(FontSizeUnit.values().pickDefault(), TypeConverter.TYPE_HELPER_FONT_SIZE_UNIT)

    val TYPE_HELPER_TEXT_LINE_STYLE = TypeHelper.from(LineStyle.MULTI_LINE_TEXT, TypeConverter.TYPE_HELPER_TEXT_LINE_STYLE)

    val TYPE_HELPER_VISIBILITY = TypeHelper.from(HorizontalAlignment2.START, TypeConverter.TYPE_HELPER_VISIBILITY)

    val TYPE_HELPER_FONT_WEIGHT = TypeHelper.from(HorizontalAlignment.CENTER, TypeConverter.TYPE_HELPER_FONT_WEIGHT)

    val TYPE_HELPER_ROTATION = TypeHelper.from(Visibility.VISIBLE, TypeConverter.TYPE_HELPER_ROTATION)

    /**
     * Each validator is created once here and shared by every caller.
     */
    val VALIDATOR_ALPHA = ValueValidator(11)

    val VALIDATOR_ROTATION = ValueValidator(12)

    val VALIDATOR_FONT_SIZE = ValueValidator(13)

    val VALIDATOR_LETTER_SPACING = ValueValidator(14)

    val VALIDATOR_LINE_HEIGHT = ValueValidator(15)

    val VALIDATOR_FONT_WEIGHT_VALUE = ValueValidator(16)

    val VALIDATOR_TEXT_COLOR = ValueValidator(17)

    val VALIDATOR_SIZE = ValueValidator(18)

    val VALIDATOR_MARGIN = ValueValidator(19)
}
