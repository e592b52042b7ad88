/*
 * Builds the fixed values a DivKit video falls back on or is checked against, once, when the
 * object is first used. These are constant default expressions, TypeHelpers that pair an enum
 * default with an instance check, and validators. Fields declared without an initializer are
 * assigned exactly once in the init block.
 */
package valvovia

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Default expressions, enum type helpers and validators of a DivKit video.
 */
object DivDefaults4 {

    /**
     * Alpha defaults to 1.0, the top of the range ALPHA_VALIDATOR accepts.
     */
    val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)
    val DEFAULT_FLAG_1: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_CONFIG_A: BackgroundValueRule
    val DEFAULT_FLAG_2: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_FLAG_3: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_FLAG_4: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_CONTENT_MODE: Expression<VideoScale> = Expression.constant(VideoScale.FIT)
    val DEFAULT_VISIBILITY: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
    val DEFAULT_CONFIG_B: JsonValueRule

    val TYPE_HELPER_ENUM_A: TypeHelper<HorizontalAlignment>
    val TYPE_HELPER_ENUM_B: TypeHelper<VerticalAlignment>
    val TYPE_HELPER_CONTENT_MODE: TypeHelper<VideoScale>
    val TYPE_HELPER_VISIBILITY: TypeHelper<Visibility>

    val ALPHA_VALIDATOR: ValueValidator<Double>
    val COLUMN_SPAN_VALIDATOR: ValueValidator<Long>
    val ROW_SPAN_VALIDATOR: ValueValidator<Long>
    val TRANSITION_TRIGGERS_VALIDATOR: ListValidator<Any>
    val VIDEO_SOURCES_VALIDATOR: ListValidator<Any>

    init {
        // Both config defaults wrap a new holder built with three null arguments.
        DEFAULT_CONFIG_A = BackgroundValueRule(
            BackgroundData(
                null,
                null,
                null
            )
        )
        DEFAULT_CONFIG_B = JsonValueRule(
            CachedHashableJson(
                null,
                null,
                null
            )
        )
        // styleHelper is only a shorthand for the TypeHelper companion; each from call pairs a
        // default constant with a check that accepts only that enum type.
        val styleHelper = TypeHelper.Companion
        val firstEnum = HorizontalAlignment.values()
        // The first two helpers take their default from the first enum constant.
        TYPE_HELPER_ENUM_A = styleHelper.from(firstEnum.first()) { it is HorizontalAlignment }
        val secondEnum = VerticalAlignment.values()
        TYPE_HELPER_ENUM_B = styleHelper.from(secondEnum.first()) { it is VerticalAlignment }
        TYPE_HELPER_CONTENT_MODE = styleHelper.from(VideoScale.FIT) { it is VideoScale }
        TYPE_HELPER_VISIBILITY = styleHelper.from(Visibility.VISIBLE) { it is Visibility }
        // The checks DivKit's schema gives a video's alpha, spans, transition triggers and sources.
        ALPHA_VALIDATOR = ValueValidator { it in 0.0..1.0 }
        // Spans accept zero: 0 passes, -1 fails.
        COLUMN_SPAN_VALIDATOR = ValueValidator { it >= 0 }
        ROW_SPAN_VALIDATOR = ValueValidator { it >= 0 }
        // Both list checks reject an empty list and accept a list with a single item.
        TRANSITION_TRIGGERS_VALIDATOR = ListValidator { it.size >= 1 }
        VIDEO_SOURCES_VALIDATOR = ListValidator { it.size >= 1 }
    }
}
