/*
 * Holds one request header as two expressions and writes it to JSON through the built-in parser
 * component's header serializer, the same serializer ActionSetSerializer uses for each item in its
 * list.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** One header of a submit action's request (ActionSet's items): its "name" and "value". */
class ActionSetItem(
    @JvmField val name: Expression<String>,
    @JvmField val value: Expression<String>,
) : JSONSerializable, Hashable {
    /**
     * Caches hash() after the first call; name and value are vals, so the cached sum stays
     * correct.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (ActionSetItem::class.hashCode() + name.hashCode() + value.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.requestHeaderJsonEntityParser.value.serialize(builtInParsingContext, this)
}
