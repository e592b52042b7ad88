/*
 * Holds three padding expressions and a label, and makes them hashable and writable as JSON
 * through the library's shared serializer component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

public class DivEntity(

    public val startPadding: Expression<*>,
    public val endPadding: Expression<*>,
    public val topPadding: Expression<*>,
    public val label: String
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    /**
     * The first call adds the class hash to each field's hash code and stores the sum in
     * cachedHash. Later calls return the stored sum. All fields are val, so the stored value stays
     * valid.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        val cachedHash = DivEntity::class.hashCode() +
                startPadding.hashCode() +
                endPadding.hashCode() +
                topPadding.hashCode() +
                label.hashCode()
        this.cachedHash = cachedHash
        return cachedHash
    }

    public override fun writeToJSON(): JSONObject {
        // Serialization uses the shared built-in parsing context and reads no state of this object
        // besides the one passed in.
        return builtInParserComponent.A4.value.serialize(builtInParsingContext, this)
    }

    public companion object {
        public val LABEL: Expression<Boolean> = Expression.constant(false)
    }
}
