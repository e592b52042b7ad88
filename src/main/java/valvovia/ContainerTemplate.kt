/*
 * Holds eleven untyped template fields covering a container's look, layout, extensions, actions
 * and tooltips, and writes itself out as JSON through the built-in parser component and parsing
 * context.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

public class ContainerTemplate(
    @JvmField public val background: Field<*>,
    @JvmField public val border: Field<*>,
    @JvmField public val width: Field<*>,
    @JvmField public val height: Field<*>,
    @JvmField public val margin: Field<*>,
    @JvmField public val padding: Field<*>,
    @JvmField public val visibility: Field<*>,
    @JvmField public val alignment: Field<*>,
    @JvmField public val extensions: Field<*>,
    @JvmField public val actions: Field<*>,
    @JvmField public val tooltips: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    public companion object {

        /**
         * Runs once, on first use of the companion, and builds four constant expressions: true, 1,
         * 800 and 50.
         */
        init {
            Expression.constant(true)
            Expression.constant(1L)
            Expression.constant(800L)
            Expression.constant(50L)
        }
    }
    /**
     * Delegates to the serializer held in the component's u9 and passes this template along with
     * the built-in parsing context.
     */
    override fun writeToJSON(): JSONObject = getBuiltInParserComponent().u9.value.serialize(getBuiltInParsingContext(), this)
}
