/*
 * Replaces only the shared token, leaving account state and other session fields untouched.
 */
package com.belroro.managers.auth

class SyncTokenUpdate(
    private val accountManager: AccountManager,
    private val token: String
) {

    suspend operator fun invoke() {
        accountManager.tokenHandler.token.value = token
    }
}
