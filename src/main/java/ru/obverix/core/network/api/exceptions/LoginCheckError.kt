/*
 * Holds one login check failure; absent fields decode to empty strings.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class LoginCheckError(
    val param: String = "",
    val value: String = "",
    val msg: String = ""
)
