package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/** The template of a typed value of kind "string": its [value] field. */
class StringEntityTemplate(@JvmField val value: Field<Expression<String>>) : JsonTemplate<Any>
