package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * One entry of an action's context menu ("menu_items" of DivItemValue): its [text] and the action
 * ("action") or actions ("actions") run when it is chosen.
 */
class DivNestedItem(
    @JvmField val value: DivItemValue?,
    @JvmField val values: List<DivItemValue>?,
    @JvmField val text: Expression<String>,
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val hash = DivNestedItem::class.hashCode() +
            (value?.hash() ?: 0) +
            (values?.sumOf { it.hash() } ?: 0) +
            text.hashCode()
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().nestedItemParser.value.serialize(getBuiltInParsingContext(), this)
}
