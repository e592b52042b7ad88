/*
 * Serializable showcase line in which every field has a default. Input missing a key decodes to a
 * zero id, empty strings and list, the Unknown type, EMPTY content and props, and a lineIndex of
 * -1. equals compares all fourteen fields. hashCode folds the same fields in the same order with
 * multiplier 31. toString prints them under the label ShowcaseLinePromoProductApi.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * With kotlinx.serialization, properties that have defaults are optional in the input, and by
 * default values equal to their defaults are left out when encoding.
 */
@Serializable
class ShowcaseLinePromoProduct2(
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
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseLinePromoProduct2) return false
        if (this.id != other.id) return false
        if (this.collectionId != other.collectionId) return false
        if (this.type != other.type) return false
        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.text != other.text) return false
        if (this.lineIndex != other.lineIndex) return false
        if (this.contentUrl != other.contentUrl) return false
        if (this.webUrl != other.webUrl) return false
        if (this.description != other.description) return false
        if (this.items != other.items) return false
        if (this.countItems != other.countItems) return false
        if (this.content != other.content) return false
        if (this.props != other.props) return false
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32 bits, so id 5 hashes to 5.
        var result = id.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + text.hashCode()
        // Int fields are added directly, since an Int's hash is its own value; for example, a
        // result of 2 with lineIndex -1 becomes 61.
        result = 31 * result + lineIndex
        result = 31 * result + contentUrl.hashCode()
        result = 31 * result + webUrl.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + countItems
        result = 31 * result + content.hashCode()
        // The last fold is returned directly instead of being assigned back to result.
        return 31 * result + props.hashCode()
    }

    override fun toString(): String {
        // The label differs from the class name, and items is printed through the List's own
        // toString.
        return "ShowcaseLinePromoProductApi(id=$id, collectionId=$collectionId, type=$type, title=$title, " +
            "subtitle=$subtitle, text=$text, lineIndex=$lineIndex, contentUrl=$contentUrl, webUrl=$webUrl, " +
            "description=$description, items=$items, countItems=$countItems, content=$content, props=$props)"
    }
}
