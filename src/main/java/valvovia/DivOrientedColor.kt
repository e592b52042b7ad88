/*
 * Holds a color expression and an orientation expression and turns them into JSON. writeToJSON
 * stores them under "color" and "orientation", converting the color with COLOR_INT_TO_STRING and
 * the orientation with Orientation3.TO_STRING. hash is computed on its first call and cached after
 * that.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class DivOrientedColor(
    val color: Expression<Int>,
    val orientation: Expression<Orientation3>
) : JSONSerializable, Hashable {

    /**
     * Stays null until hash first runs. Both properties are val, so the cached value stays valid.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        
        // The parts are summed, so swapping the color and orientation hashes gives the same
        // result.
        var result = DivOrientedColor::class.hashCode()
        result += color.hashCode()
        result += orientation.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val componentHolder = getBuiltInParserComponent()
        val value = componentHolder.orientedColorSerializer.value
        val context = getBuiltInParsingContext()
        val jsonObject = JSONObject()

        // The expression is written through the built-in parsing context, with the integer color
        // turned into its string form.
        JsonExpressionParser.writeExpression(
            context,
            jsonObject,
            "color",
            color,
            COLOR_INT_TO_STRING
        )
        
        JsonExpressionParser.writeExpression(
            context,
            jsonObject,
            "orientation",
            orientation,
            Orientation3.TO_STRING
        )
        return jsonObject
    }

    companion object {
        private val COLOR_DEFAULT_VALUE: Expression<Int> = Expression.constant(0x14000000)
        private val ORIENTATION_DEFAULT_VALUE: Expression<Orientation3> = Expression.constant(Orientation3.HORIZONTAL)
    }
}
