package valvovia

import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Every property has a default, so an instance can be built from any subset of fields.
 */
@qzc
data class ShowcaseLineVideoBanner(
    val id: Long = 0,
    val collectionId: Long = 0,
    val type: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "", // Заголовок
    val subtitle: String = "", // Подзаголовок
    val text: String = "", // Текст
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    val content: VideoBannerContent = VideoBannerContent.EMPTY,
    val assets: AssetList = AssetList.EMPTY,
) : ShowcaseLine {
    /**
     * The output is labelled ShowcaseLineVideoBannerApi rather than the class name and lists every
     * property.
     */
    override fun toString(): String =
        "ShowcaseLineVideoBannerApi(id=$id, " +
            "collectionId=$collectionId, " +
            "type=$type, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "text=$text, " +
            "lineIndex=$lineIndex, " +
            "contentUrl=$contentUrl, " +
            "webUrl=$webUrl, " +
            "description=$description, " +
            "content=$content, " +
            "assets=$assets)"
}
