package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A scroll destination given by an item's index ("value", not negative); read and written by IndexValueSerializer. */
class IndexValue(@JvmField val value: Expression<Long>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (IndexValue::class.hashCode() + value.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.indexValueJsonEntityParser.value.serialize(builtInParsingContext, this) as JSONObject
}
