package com.belroro.core.common.models.auth

/**
 * The account data as the rest of the app reads it; every value may be missing.
 */
interface IAccountData {
    val subscriberId: String?
    val accountExp: Long?
    val loggedIn: Boolean?
}
