/*
 * Showcase line item for a catalogue entry, holding an id, content type, catalogue type, title,
 * target, assets and web URL, each with a default. childSerializers has one slot per field in
 * declaration order. Only the slots for type and catalogueType hold serializers, created lazily
 * with PUBLICATION mode, and the other slots are null. Equality compares all seven fields in order
 * and stops at the first difference.
 */
package valvovia

import com.belroro.repositories.source.network.api.CatalogueType


@SerializableModel
class ShowcaseLineItemCatalogueApi(
    val id: Long = 0L,
    val type: ContentType4 = ContentType4.Unknown,
    val catalogueType: CatalogueType = CatalogueType.Unknown,
    val title: String = "",
    val target: TargetApi = TargetApi.EMPTY,
    val assets: AssetsApi2 = AssetsApi2.EMPTY,
    val webUrl: String = ""
) : ShowcaseLineItem2 {

    companion object {
        /**
         * Positions must stay aligned with the constructor's field order: slot 1 is type and slot
         * 2 is catalogueType.
         */
        val childSerializers: Array<KSerializer2<*>?> = arrayOf(
            null,
            LazyFactory2.lazy(ContentSource2.PUBLICATION, SerializerProvider2(5)),
            LazyFactory2.lazy(ContentSource2.PUBLICATION, SerializerProvider2(6)),
            null,
            null,
            null,
            null
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowcaseLineItemCatalogueApi) {
            return false
        }
        val that = other as ShowcaseLineItemCatalogueApi
        if (this.id != that.id) {
            return false
        }
        if (this.type != that.type) {
            return false
        }
        if (this.catalogueType != that.catalogueType) {
            return false
        }
        if (this.title != that.title) {
            return false
        }
        if (this.target != that.target) {
            return false
        }
        if (this.assets != that.assets) {
            return false
        }
        if (this.webUrl != that.webUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields join the hash in declaration order with multiplier 31, with webUrl added last
        // without a multiply. assets enters through assets.value rather than assets itself.
        var result = id.hashCode()
        result = BuilderAppender.hashWith(type, result * 31, 31)
        result = HashUtils.hashWith((catalogueType.hashCode() + result) * 31, 31, title)
        result = HashUtils.hashWith((target.hashCode() + result) * 31, 31, assets.value)
        result = webUrl.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "ShowcaseLineItemCatalogueApi(id=" + id + ", type=" + type + ", catalogueType=" + catalogueType +
            ", title=" + title + ", target=" + target + ", assets=" + assets + ", webUrl=" + webUrl + ")"
    }
}
