package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import ru.welsavia.channelone.tv1player.ui.ContentMode

/**
 * Default expressions, enum type helpers and validators for one div property set.
 */
object DivDefaults4 {

    val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)
    val DEFAULT_FLAG_1: Expression<Boolean> = Expression.constant(false)
    /**
     * These vals are assigned once in init and are set before the object is first used.
     */
    val DEFAULT_CONFIG_A: BackgroundHolder
    val DEFAULT_FLAG_2: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_FLAG_3: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_FLAG_4: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_CONTENT_MODE: Expression<ContentMode> = Expression.constant(ContentMode.FIT)
    val DEFAULT_VISIBILITY: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
    val DEFAULT_CONFIG_B: BorderHolder2

    val TYPE_HELPER_ENUM_A: TypeHelper<StyleOption>
    val TYPE_HELPER_ENUM_B: TypeHelper<LayoutOption>
    val TYPE_HELPER_CONTENT_MODE: TypeHelper<ContentMode>
    val TYPE_HELPER_VISIBILITY: TypeHelper<Visibility>

    val VALIDATOR_1: ValueValidator
    val VALIDATOR_2: ValueValidator
    val VALIDATOR_3: ValueValidator
    val VALIDATOR_4: ValueValidator
    val VALIDATOR_5: ValueValidator

    init {
        // Both default configs wrap specs whose three fields are all null.
        DEFAULT_CONFIG_A = BackgroundHolder(
            BackgroundSpec(
                null,
                null,
                null
            )
        )
        DEFAULT_CONFIG_B = BorderHolder2(
            BorderSpec(
                null,
                null,
                null
            )
        )
        val styleHelper = TypeHelper.Companion_2
        val firstEnum = StyleOption.values()
        // The first two helpers take their default from pickDefault over every enum value.
        TYPE_HELPER_ENUM_A = styleHelper.from(
            ArrayHelpers.pickDefault(firstEnum),
            TypeChecks.STYLE_OPTION
        )
        val secondEnum = LayoutOption.values()
        TYPE_HELPER_ENUM_B = styleHelper.from(
            ArrayHelpers.pickDefault(secondEnum),
            TypeChecks.LAYOUT_OPTION
        )
        // The defaults must match DEFAULT_CONTENT_MODE and DEFAULT_VISIBILITY above so that
        // parsing and the defaults agree.
        TYPE_HELPER_CONTENT_MODE = styleHelper.from(
            ContentMode.FIT,
            TypeChecks.CONTENT_MODE
        )
        TYPE_HELPER_VISIBILITY = styleHelper.from(
            Visibility.VISIBLE,
            TypeChecks.VISIBILITY
        )
        // The validators differ only in the int passed to ValueValidator.
        VALIDATOR_1 = ValueValidator(2)
        VALIDATOR_2 = ValueValidator(3)
        VALIDATOR_3 = ValueValidator(4)
        VALIDATOR_4 = ValueValidator(5)
        VALIDATOR_5 = ValueValidator(6)
    }
}
