/*
 * Serializable country record; defaults let JSON omitting either field still decode.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class CountryApi(
    val id: Int = 0,
    val name: String = "",
)
