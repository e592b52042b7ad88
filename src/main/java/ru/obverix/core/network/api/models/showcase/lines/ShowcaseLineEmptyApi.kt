/*
 * Describes a showcase line whose fields all have defaults, so it can be built with no arguments
 * or decoded from JSON that leaves out any of these keys.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * The defaults mark it as empty: zero ids, the Unknown type, blank strings and a lineIndex of -1,
 * which no zero-based position can equal.
 */
@Serializable
data class ShowcaseLineEmptyApi(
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
) : ShowcaseLineApi
