package com.belroro.managers.auth

import com.belroro.repositories.handleError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Auths are initialized before the saved account is read. UI callbacks are switched onto the Main
 * dispatcher.
 */
internal suspend fun AccountManager.syncAccounts(scope: CoroutineScope) {
    AuthType.entries.forEach {
        authStrategy.getAuth(it).initialize()
    }
    isSessionValid.emit(
        authRepository.getSavedAccount().handleError { onRequestError(it) }.value.available
    )
    // Without an account there is nothing more to sync
    val account = authRepository.signOut() ?: return
    withContext(Dispatchers.Main) {
        onAccountRestored(account)
    }
    // A token that cannot be decoded counts as having no hash, so the profile is fetched.
    val phone = try {
        decodeToken(account.token).payload.hash
    } catch (e: Throwable) {
        ""
    }
    if (phone.isEmpty()) {
        authRepository.fetchProfile().value?.let {
            withContext(Dispatchers.Main) {
                onProfileFetched(it)
            }
        }
    }
    // These requests run one after another, and their results reach onSyncCompleted together.
    val checkSession = authRepository.checkSession().handleError { onRequestError(it) }
    val clearSession = authRepository.clearSession().handleError { onRequestError(it) }
    val profile = commonRepository.getUserProfile().handleError { onRequestError(it) }
    val checkParentControlServiceEnabled = checkParentControlServiceEnabled()
    // The UI callback is skipped if the scope was cancelled meanwhile, but the pin-code check
    // below still runs.
    if (scope.isActive) {
        withContext(Dispatchers.Main) {
            onSyncCompleted(checkSession, clearSession, profile, checkParentControlServiceEnabled)
        }
    }
    checkPinCodeState(CheckReason.NotSpecified)
}
