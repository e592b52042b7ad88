/*
 * Serializable account fields behind IAccountData; each field is nullable, so the JSON may hold
 * null for any of them.
 */
package com.belroro.core.common.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountData(
    @SerialName("subscriber_id") override val subscriberId: String?,
    @SerialName("account_exp") override val accountExp: Long?,
    @SerialName("logged_in") override val loggedIn: Boolean?,
) : IAccountData
