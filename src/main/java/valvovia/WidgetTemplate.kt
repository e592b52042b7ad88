/*
 * Holds thirty-five raw Field values that make up an unresolved template for a WidgetEntity. The
 * class has no logic of its own for writing these fields. writeToJSON passes the whole template to
 * a serializer taken from builtInParserComponent, together with the built-in parsing context, so
 * that serializer decides which field goes under which key. Each field is star-projected, so each
 * one may carry a different value type.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

// Raw template fields; they are read by the built-in template serializer.
internal class WidgetTemplate(
    val firstField: Field<*>,
    val secondField: Field<*>,
    val thirdField: Field<*>,
    val fourthField: Field<*>,
    val fifthField: Field<*>,
    val sixthField: Field<*>,
    val seventhField: Field<*>,
    val eighthField: Field<*>,
    val ninthField: Field<*>,
    val tenthField: Field<*>,
    val eleventhField: Field<*>,
    val twelfthField: Field<*>,
    val thirteenthField: Field<*>,
    val fourteenthField: Field<*>,
    val fifteenthField: Field<*>,
    val sixteenthField: Field<*>,
    val seventeenthField: Field<*>,
    val eighteenthField: Field<*>,
    val nineteenthField: Field<*>,
    val twentiethField: Field<*>,
    val twentyFirstField: Field<*>,
    val twentySecondField: Field<*>,
    val twentyThirdField: Field<*>,
    val twentyFourthField: Field<*>,
    val twentyFifthField: Field<*>,
    val twentySixthField: Field<*>,
    val twentySeventhField: Field<*>,
    val twentyEighthField: Field<*>,
    val twentyNinthField: Field<*>,
    val thirtiethField: Field<*>,
    val thirtyFirstField: Field<*>,
    val thirtySecondField: Field<*>,
    val thirtyThirdField: Field<*>,
    val thirtyFourthField: Field<*>,
    val thirtyFifthField: Field<*>,
) : JSONSerializable, JsonTemplate<WidgetEntity> {

    /**
     * The returned JSONObject is whatever that serializer builds. Adding, removing or reordering
     * constructor fields therefore only shows up in the output if the serializer reads them too.
     */
    override fun writeToJSON(): JSONObject {
        // Serialization goes to the entry held in builtInParserComponent.M7, this template's
        // serializer, with the built-in parsing context.
        return builtInParserComponent.M7.value.serialize(builtInParsingContext, this)
    }

    // Default expressions built when the class loads; not read here.
    companion object {
        /**
         * Each default is an Expression.constant, a fixed value that depends on no variable; this
         * one is the number 1.0.
         */
        private val DEFAULT_NUMBER = Expression.constant(1.0)
        /**
         * Fixed boolean default of true.
         */
        private val DEFAULT_FLAG = Expression.constant(true)
        /**
         * Fixed visibility default of VISIBLE.
         */
        private val DEFAULT_VISIBILITY = Expression.constant(Visibility.VISIBLE)
    }
}
