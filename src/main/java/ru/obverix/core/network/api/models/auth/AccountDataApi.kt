/*
 * Carries an account's email, phone and five URL strings as a kotlinx-serializable model.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so decoding tolerates missing keys.
 */
@Serializable
data class AccountDataApi(
    val email: String = "",
    val phone: String = "",
    val fbUrl: String = "",
    val vkUrl: String = "",
    val okUrl: String = "",
    val yaUrl: String = "",
    val gpUrl: String = "",
)
