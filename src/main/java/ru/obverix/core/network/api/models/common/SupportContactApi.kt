/*
 * Serializable support contact record; each field has a default, so keys missing from the input
 * decode to those defaults instead of failing.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

/**
 * API представление контакта поддержки.
 */
@Serializable
data class SupportContactApi(
    val id: Int = 0,
    val slug: String = "",
    val title: String = "",
    val text: String = ""
) {
    companion object {
        private val EMPTY = SupportContactApi()
    }
}
