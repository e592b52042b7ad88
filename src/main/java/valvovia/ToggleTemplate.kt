package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/**
 * The template of a Toggle: its "id" and "multiple" fields, which ToggleTemplateResolver resolves
 * against the data.
 */
class ToggleTemplate(
    @JvmField val id: Field<Expression<String>>,
    @JvmField val multiple: Field<Expression<Boolean>>,
) : JsonTemplate<Toggle>
