package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * A "property" variable: its value is read by the [get] expression, and writing it sets the
 * variable [newValueVariableName] (default "new_value") and runs the [set] actions. [valueType]
 * is the type of the value. Read and written by PropertyJsonCodec and resolved from its template
 * by SetValueTemplateResolver.
 */
class PropertyData(
    @JvmField val get: Expression<String>,
    @JvmField val name: String,
    @JvmField val newValueVariableName: String,
    @JvmField val set: List<DivItemValue>?,
    @JvmField val valueType: Expression<EvaluableType>,
)
