/*
 * Declares the fields shared by every showcase line model, so they can be read without knowing the
 * concrete type.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Decoding and encoding go through ShowcaseLineApiSerializer instead of the default sealed-class
 * handling.
 */
@Serializable(with = ShowcaseLineApiSerializer::class)
sealed interface ShowcaseLineApi {
    val id: Long
    val collectionId: Long
    val type: LineTypeApi
    val title: String
    val subtitle: String
    val text: String
    val lineIndex: Int
    val contentUrl: String
    val webUrl: String
    val description: String
}
