/*
 * Holds twenty-two DivKit template fields and can write itself back to JSON. Most fields are
 * expressions over numbers, strings or DivSizeUnit; one holds a nested TemplateFields12 and five
 * are untyped. The JSON output comes from the built-in parser component with
 * builtInParsingContext, not from code in this class.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivSizeUnit

import org.json.JSONObject

class ContentTemplate(
    val templateField01: Field<Expression<Double>>,
    val templateField02: Field<*>,
    val templateField03: Field<Expression<DivSizeUnit>>,
    val templateField04: Field<Expression<DivSizeUnit>>,
    val templateField05: Field<Expression<DivSizeUnit>>,
    val templateField06: Field<*>,
    val templateField07: Field<*>,
    val templateField08: Field<*>,
    val templateField09: Field<Expression<DivSizeUnit>>,
    val templateField10: Field<Expression<String>>,
    val templateField11: Field<Expression<DivSizeUnit>>,
    val templateField12: Field<Expression<DivSizeUnit>>,
    val templateField13: Field<Expression<DivSizeUnit>>,
    val templateField14: Field<TemplateFields12>,
    val templateField15: Field<Expression<DivSizeUnit>>,
    val templateField16: Field<Expression<Long>>,
    val templateField17: Field<Expression<String>>,
    val templateField18: Field<Expression<DivSizeUnit>>,
    val templateField19: Field<Expression<String>>,
    val templateField20: Field<*>,
    val templateField21: Field<Expression<String>>,
    val templateField22: Field<Expression<String>>,
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * Passes this template with builtInParsingContext to the serialize call reached through
     * builtInParserComponent and returns the JSONObject it produces.
     */
    public override fun writeToJSON(): JSONObject {
        return builtInParserComponent.y8.value.serialize(builtInParsingContext, this)
    }

    /**
     * These are constant expressions kept as shared defaults: alpha 0.0, size unit SP and font
     * size 0. Each one evaluates to the same value under any resolver.
     */
    public companion object {

        public val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)

        public val DEFAULT_SIZE_UNIT: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.SP)

        public val DEFAULT_FONT_SIZE: Expression<Long> = Expression.constant(0L)
    }
}
