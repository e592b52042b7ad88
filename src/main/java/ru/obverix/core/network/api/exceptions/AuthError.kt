/*
 * One auth error entry; all three fields have no defaults, so decoding requires them.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
class AuthError(
    val param: String,
    val value: String,
    val msg: String
)
