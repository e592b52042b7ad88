/*
 * Resets the account manager's shared session state to empty defaults and marks the session
 * invalid.
 */
package com.belroro.managers.auth

import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.PinCodeState

class LogoutReset(
    private val accountManager: AccountManager
) {

    suspend operator fun invoke() {

        accountManager.accountState.value = Account.EMPTY
        accountManager.profiles.tryEmit(emptyList())
        accountManager.loginIds.value = emptyList()
        accountManager.accountData.tryEmit(AccountData.EMPTY)
        accountManager.tokenHandler.token.value = ""
        accountManager.pinCodeState.value = PinCodeState.EMPTY
        // Cleared last, so validity drops only after the other fields are already empty.
        accountManager.isSessionValid.value = false

    }
}
