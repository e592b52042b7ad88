package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

/** The template of a "fixed" size: its [unit] and integer [value] fields. */
class FixedUnitValueTemplate(
    @JvmField val unit: Field<Expression<DivSizeUnit>>,
    @JvmField val value: Field<Expression<Long>>,
) : JsonTemplate<LengthValue>
