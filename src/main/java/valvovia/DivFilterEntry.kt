package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * One argument of a DivKit function (ItemsBlock): its name and its type. Read and written by the
 * registry's NamedTypePairSerializer ("name", "type").
 */
class DivFilterEntry(
    @JvmField val name: String,
    @JvmField val type: EvaluableType,
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int =
        cachedHash ?: (DivFilterEntry::class.hashCode() + name.hashCode() + type.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.functionArgumentJsonEntityParser.value.serialize(builtInParsingContext, this) as JSONObject
}
