package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/** Template of a border's "corner_radius" and "stroke", read and written by CornerStrokeSerializer. */
class CornerStrokeTemplate(
    @JvmField val cornerRadius: Field<Expression<Long>>,
    @JvmField val stroke: Field<StrokeValue>,
) : JsonTemplate<ExpressionBundle>
