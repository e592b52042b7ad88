package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Every field has a default, so a payload missing any key still decodes; lineIndex falls back to
 * -1 rather than 0.
 */
@Serializable
data class ShowcaseLinePromoTrailersApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Unknown,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    override val items: List<ShowcaseItemDto> = emptyList(),
    override val countItems: Int = 0,
) : ShowcaseLinePromoTrailers
