/*
 * Copies the loaded account data, profiles, login IDs and parent-control status into the account
 * manager, then derives its pending-action flag.
 */
package com.belroro.managers.auth

import com.belroro.repositories.Result
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.ParentControlShowStatus
import com.belroro.repositories.models.Profile

class SyncAccountDataUpdate(
    private val accountManager: AccountManager,
    private val accountDataResult: Result<AccountData>,
    private val profilesResult: Result<List<Profile>>,
    private val loginIdsResult: Result<List<String>>,
    private val status: ParentControlShowStatus
) {

    suspend operator fun invoke() {
        accountManager.accountData.tryEmit(accountDataResult.data)
        accountManager.profiles.tryEmit(profilesResult.data)
        accountManager.loginIds.value = loginIdsResult.data
        accountManager.isRefreshing.value = status.status
        // Tri-state: a non-blank email gives true even if an error is reported; a blank email
        // gives null when there is an error, else false.
        accountManager.pendingAction.value =
            when {
                accountDataResult.data.email.isNotBlank() -> true
                accountDataResult.hasError() -> null
                else -> false
            }

    }
}
