package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Each default is built once and the same instance is shared by every reader of these fields.
 */
object DivExpressionDefaults {

    @JvmField
    val defaultAlpha = Expression.constant(1.0)
    @JvmField
    val defaultContentSize = ContentSize(ContentSizeSpec(null, null, null))
    @JvmField
    val defaultTrue = Expression.constant(true)
    @JvmField
    val defaultDuration = Expression.constant(100L)
    @JvmField
    val defaultStartDelay = Expression.constant(0L)
    @JvmField
    val defaultVisibility = Expression.constant(Visibility.VISIBLE)
    @JvmField
    val defaultParentSize = ParentSize(ParentSizeSpec(null, null, null))

    /**
     * The default is the first declared enum constant, so reordering HorizontalAlignment or
     * VerticalAlignment changes it.
     */
    @JvmField
    val horizontalAlignmentTypeHelper = TypeHelper.from(
        HorizontalAlignment.values().first(),
        TypeValidators.horizontalAlignmentValidator
    )
    @JvmField
    val verticalAlignmentTypeHelper = TypeHelper.from(
        VerticalAlignment.values().first(),
        TypeValidators.verticalAlignmentValidator
    )
    /**
     * Visibility names VISIBLE explicitly, so this default does not depend on enum order.
     */
    @JvmField
    val visibilityTypeHelper = TypeHelper.from(
        Visibility.VISIBLE,
        TypeValidators.visibilityValidator
    )
    @JvmField
    val intValidator9 = IntValidator(9)
    @JvmField
    val intValidator10 = IntValidator(10)
    @JvmField
    val intValidator11 = IntValidator(11)
    @JvmField
    val intValidator12 = IntValidator(12)
}
