/*
 * Syncs the signed-in account: initializes every auth method, publishes whether a local account
 * exists, then refreshes account data, profiles and parent-control state and hands them to update
 * objects. Those updates run on Dispatchers.Main, while the network calls stay on the caller's
 * dispatcher.
 */
package com.belroro.managers.auth

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.Result
import com.belroro.repositories.onError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun AccountManager.syncAccounts(scope: CoroutineScope) {
    AuthType.entries.forEach {
        authStrategy.getAuth(it).initialize()
    }
    isSessionValid.emit(authRepository.getLocalAccount() != null)
    // Without an account there is nothing more to sync
    val account = authRepository.getLocalAccount() ?: return
    withContext(Dispatchers.Main) {
        SyncAccountUpdate(this@syncAccounts, account)()
    }
    // A token whose payload cannot be parsed is treated as having an empty hash, so the account
    // data is fetched and emitted early.
    val phone = try {
        parseJwt(account.token).payload.hash
    } catch (e: Throwable) {
        ""
    }
    if (phone.isEmpty()) {
        authRepository.getAccountData().data.let {
            withContext(Dispatchers.Main) {
                accountData.tryEmit(it)
            }
        }
    }
    // These requests run one after another, and their results reach SyncAccountDataUpdate together.
    val checkSession = authRepository.getAccountData().onError { netError.value = NetErrorEntity.from(it) }
    val clearSession = authRepository.getProfiles().onError { netError.value = NetErrorEntity.from(it) }
    val profile = Result(listOf(account.tokenInfo.accountId.toString()), null)
    val checkParentControlServiceEnabled = checkParentControlServiceEnabled()
    // Skips the UI update if the scope was cancelled while the requests ran.
    if (scope.isActive) {
        withContext(Dispatchers.Main) {
            SyncAccountDataUpdate(
                this@syncAccounts, checkSession, clearSession, profile, checkParentControlServiceEnabled
            )()
        }
    }
    checkPinCodeState(CheckReason.NotSpecified)
}
