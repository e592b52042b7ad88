/*
 * Absent param or msg decodes to an empty string, while an explicit JSON null stays null.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class BindTvError(
    val param: String? = "",
    val msg: String? = ""
)
