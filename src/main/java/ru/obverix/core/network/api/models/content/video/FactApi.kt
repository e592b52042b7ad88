/*
 * Serializable fact record where title and text may be null and the other fields fall back to
 * defaults when absent.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable

@Serializable
data class FactApi(
    val id: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val image: String = "",
    val isMain: Boolean = false,
) {
    internal companion object {

        private val EMPTY = FactApi()
    }
}
