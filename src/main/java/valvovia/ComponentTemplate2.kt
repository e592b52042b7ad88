/*
 * Holds four untyped Fields as a div JSON template. writeToJSON builds its JSONObject through the
 * built-in parser component, passing the built-in parsing context and this template. The companion
 * keeps constant default expressions for a DP size unit and an alpha of 1.0.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

class ComponentTemplate2(
    @JvmField val first: Field<*>,
    @JvmField val second: Field<*>,
    @JvmField val third: Field<*>,
    @JvmField val fourth: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().J7.value.a(getBuiltInParsingContext(), this)
    }

    companion object {
        /**
         * Constant expressions never change, so one shared instance serves every template.
         */
        private val DEFAULT_UNIT_VALUE = Expression.constant(DivSizeUnit.DP)

        private val DEFAULT_ALPHA_VALUE = Expression.constant(1.0)
    }
}
