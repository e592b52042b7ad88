/*
 * Models a "you watched" showcase line that kotlinx.serialization decodes into this data class.
 * Every property has a default, so missing keys give zero ids and count, empty strings and items,
 * LineTypeApi.Unknown, and a lineIndex of -1.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
public data class ShowcaseLineYouWatchedApi(
    public val id: Long = 0L,
    public val collectionId: Long = 0L,
    public val type: LineTypeApi = LineTypeApi.Unknown,
    public val title: String = "",
    public val subtitle: String = "",
    public val text: String = "",
    public val lineIndex: Int = -1,
    public val contentUrl: String = "",
    public val webUrl: String = "",
    public val description: String = "",
    public val items: List<ShowcaseLineItemApi> = emptyList(),
    public val countItems: Int = 0,
) : ShowcaseLineYouWatchedApiBase
