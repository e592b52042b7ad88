package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/**
 * Template of [ColorValue]: the "color" field, possibly inherited from a parent template
 * (see ColorTemplateSerializer).
 */
class ColorTemplate(@JvmField val color: Field<Expression<Int>>) : JsonTemplate<ColorValue>
