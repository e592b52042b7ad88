package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

/** Template of a Pivot: the fields of a fixed or a relative pivot, read by PivotSerializer. */
sealed class PivotTemplate : JsonTemplate<Pivot> {
    class Fixed(@JvmField val value: PivotFixedTemplate) : PivotTemplate()

    class Relative(@JvmField val value: PivotRelativeTemplate) : PivotTemplate()
}

/** Template of a PivotFixed: "unit" and "value". */
class PivotFixedTemplate(
    @JvmField val unit: Field<Expression<DivSizeUnit>>,
    @JvmField val value: Field<Expression<Long>>,
) : JsonTemplate<PivotFixed>

/** Template of a PivotRelative: "value". */
class PivotRelativeTemplate(@JvmField val value: Field<Expression<Double>>) : JsonTemplate<PivotRelative>
