/*
 * Decodes an entry with id, slug, number, title and text, and every field has a default, so absent
 * JSON keys still decode.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class LegalInfoApi(
    val id: Int = 0,
    val slug: String = "",
    val number: Int = 0,
    val title: String = "",
    val text: String = "",
) {
    companion object {
        val EMPTY = LegalInfoApi()
    }
}
