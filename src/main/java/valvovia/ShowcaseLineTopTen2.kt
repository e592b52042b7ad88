/*
 * A serializable model for a showcase line with twelve properties. Each property has a default, so
 * input without that key gets zero, an empty string or list, Unknown, or -1 for lineIndex.
 * childSerializers holds one lazy serializer slot per property in declaration order. Only items
 * has a slot filled, with a list serializer built from ShowcaseLineItemSerializers. equals and
 * hashCode cover all twelve properties, so two instances are equal only when every field matches,
 * including list equality of items.
 */
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers

@Serializable
class ShowcaseLineTopTen2(
    val id: Long = 0,
    val collectionId: Long = 0,
    val type: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
) : ShowcaseItemDto {
    companion object {
        /**
         * Slot positions follow property order, from 0 for id through 10 for items and 11 for
         * countItems. With PUBLICATION, concurrent first reads may each build a serializer, but
         * all readers then use the one instance that was stored.
         */
        val childSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null, null, null, null, null, null, null, null, null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ShowcaseLineItemSerializers) },
            null,
        )
    }

    /**
     * Comparison goes in declaration order and stops at the first differing field; items are
     * compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseLineTopTen2) return false
        if (id != other.id) return false
        if (collectionId != other.collectionId) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (text != other.text) return false
        if (lineIndex != other.lineIndex) return false
        if (contentUrl != other.contentUrl) return false
        if (webUrl != other.webUrl) return false
        if (description != other.description) return false
        if (items != other.items) return false
        if (countItems != other.countItems) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash. lineIndex is added as its raw
        // Int, and the rest use hashCode, so equal instances get equal hashes.
        var result = id.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + lineIndex
        result = 31 * result + contentUrl.hashCode()
        result = 31 * result + webUrl.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + countItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowcaseLineTopTenApi(id=$id, collectionId=$collectionId, type=$type, " +
            "title=$title, subtitle=$subtitle, text=$text, lineIndex=$lineIndex, contentUrl=$contentUrl, webUrl=$webUrl, " +
            "description=$description, items=$items, countItems=$countItems)"
    }
}
