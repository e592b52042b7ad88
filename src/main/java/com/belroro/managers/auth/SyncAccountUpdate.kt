/*
 * Stores the account's token, then publishes the account, so account-state observers find the
 * matching token already in place.
 */
package com.belroro.managers.auth

import com.belroro.repositories.models.Account

class SyncAccountUpdate(
    private val accountManager: AccountManager,
    private val account: Account
) {

    suspend operator fun invoke() {

        accountManager.tokenHandler.token.value = account.token
        accountManager.accountState.value = account
    }
}
