package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/** The template of a "solid" fill: its [color] and whether it [isEnabled]. */
class SolidTemplate(
    @JvmField val color: Field<Expression<Int>>,
    @JvmField val isEnabled: Field<Expression<Boolean>>,
) : JsonTemplate<Any>
