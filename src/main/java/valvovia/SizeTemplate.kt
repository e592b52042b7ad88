/*
 * Holds an AnimationSpec and an opacity expression as a JSON-serializable value whose hash is
 * computed once and cached in cachedHash. The hash sums the class hash, the size's own hash() and
 * the opacity's hashCode(). Serialization is delegated to the shared SizeTemplateJsonParser from
 * the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class SizeTemplate(val size: AnimationSpec, val opacity: Expression<*>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    companion object {
        init {
            Expression.constant(5L)
            Expression.constant(10L)
        }
    }

    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        var i = SizeTemplate::class.hashCode() + this.size.hash()
        i += this.opacity.hashCode()
        cachedHash = i
        return i
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.w7.value as SizeTemplateJsonParser).serialize(builtInParsingContext, this)
    }
}
