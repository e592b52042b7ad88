package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Every field has a default, so any field may be absent: ids and counts are 0, strings empty, and
 * lineIndex -1.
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
    val items: List<Any?> = EmptyLists.EMPTY,
    val countItems: Int = 0,
    val content: LineContent = LineContent.EMPTY,
    val props: ShowcaseLineProps2 = ShowcaseLineProps2.EMPTY
) : ShowcaseItemDto {

    companion object {
        /**
         * The fourteen slots match the fourteen constructor properties in order. Only slot 10,
         * items, is non-null.
         */
        val serializers = arrayOf<LazyRef?>(
            null, null, null, null, null, null, null, null, null, null,
            LazyFactory2.create(ContentSource2.PUBLICATION, LazyFactory(3)),
            null, null, null
        )
    }

    /**
     * Compares all fourteen properties. hashCode and toString must cover the same set.
     */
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
        // The hash folds fields in declaration order with multiplier 31, starting from id and
        // collectionId. Keep it in step with equals when adding fields.
        val idHash = StringFormatter.mixLong(this.id.hashCode() * 31, 31, this.collectionId)
        val textHash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(GeneralUtils.mixEnum(this.type, idHash, 31), 31, this.title), 31, this.subtitle), 31, this.text)
        val itemsHash = HashUtils.mixList(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(StringFormatter.mixInt(this.lineIndex, textHash, 31), 31, this.contentUrl), 31, this.webUrl), 31, this.description), 31, this.items)
        val countHash = StringFormatter.mixInt(this.countItems, itemsHash, 31)
        // content and props are folded with plain hashCode arithmetic rather than the mix helpers.
        val contentHash = (this.content.hashCode() + countHash) * 31
        return this.props.hashCode() + contentHash
    }

    override fun toString(): String {
        // The printed label is "ShowcaseLinePromoProductApi", not the class name.
        val sb = HashUtils.startBuilder(this.id, "ShowcaseLinePromoProductApi(id=", ", collectionId=")
        GeneralUtils.appendLongAndEnum(sb, this.collectionId, ", type=", this.type)
        StringBuilderUtils.appendStrings(sb, ", title=", this.title, ", subtitle=", this.subtitle)
        StringFormatter.appendStringAndInt(sb, ", text=", this.text, ", lineIndex=", this.lineIndex)
        StringBuilderUtils.appendStrings(sb, ", contentUrl=", this.contentUrl, ", webUrl=", this.webUrl)
        BuilderAppender.appendStringAndList(sb, ", description=", this.description, ", items=", this.items)
        sb.append(", countItems=")
        sb.append(this.countItems)
        sb.append(", content=")
        sb.append(this.content)
        sb.append(", props=")
        sb.append(this.props)
        sb.append(")")
        return sb.toString()
    }
}
