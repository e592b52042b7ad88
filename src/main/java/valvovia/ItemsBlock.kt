/*
 * Holds a list of filter entries with a title, action URL and style. It is written to JSON through
 * the built-in serializer, compared to another block through isSameAs, and hashed once, with the
 * result cached.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

public class ItemsBlock(
    val items: List<DivFilterEntry>,
    val titleText: String,
    val actionUrl: String,
    val style: EvaluableType,
) : JSONSerializable, Hashable {

    // Compares the items pairwise, then the remaining fields
    fun isSameAs(other: ItemsBlock?): Boolean {
        // The size check comes first, so the indexed lookup below always stays in range.
        if (other == null || items.size != other.items.size) return false
        items.forEachIndexed { index, item ->
            val otherItem = other.items[index]
            // Entries count as equal on name and type.
            if (item.name != otherItem.name || item.type != otherItem.type) return false
        }

        // These fields are compared only after every entry pair matched.
        return titleText == other.titleText &&
                actionUrl == other.actionUrl &&
                style == other.style
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.itemsBlockSerializer.value
            .write(builtInParsingContext, this)
    }

    /**
     * Set by the first hash() call and never cleared afterwards.
     */
    var cachedHash: Int? = null

    override fun hash(): Int {
        var result = cachedHash
        if (result != null) {
            return result
        }

        // This is a plain sum of the class hash, each entry's hash() and the field hashes. Because
        // a sum ignores order, items [a, b] and [b, a] hash the same, while isSameAs treats them
        // as different.
        result = ItemsBlock::class.hashCode() +
                items.sumOf { it.hash() } +
                titleText.hashCode() +
                actionUrl.hashCode() +
                style.hashCode()
        cachedHash = result
        return result
    }
}
