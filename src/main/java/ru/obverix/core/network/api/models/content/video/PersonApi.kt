/*
 * Serializable person record; every field has a default, so JSON missing any key still decodes.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable

@Serializable
data class PersonApi(
    val id: Long = 0,
    val type: PersonTypeApi = PersonTypeApi.Unknown,
    val name: String = "",
    val role: String = "",
    val photo: String = ""
)
