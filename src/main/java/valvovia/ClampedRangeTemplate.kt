/*
 * Holds the five fields of a clamped-range template as parsed Field wrappers. It turns itself back
 * into JSON by handing itself to the clamped-range template parser taken from the built-in parser
 * component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

public class ClampedRangeTemplate(
  @JvmField public val enabled: Field<Expression<Boolean>>,
  @JvmField public val minValue: Field<Expression<Long>>,
  @JvmField public val maxValue: Field<Expression<Long>>,
  @JvmField public val mode: Field<Expression<ClampMode>>,
  @JvmField public val defaultValue: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

  public override fun writeToJSON(): JSONObject {
    // The template keeps no parser or context of its own, so both are fetched from the built-in
    // component on each call.
    return getBuiltInParserComponent().clampedRangeTemplateParser.value.serialize(getBuiltInParsingContext(), this)
  }

  public companion object {
    // Default values of the template's expressions.
    init {
      Expression.constant(true)
      Expression.constant(0L)
      Expression.constant(0L)
      Expression.constant(ClampMode.CLAMP)
    }
  }
}
