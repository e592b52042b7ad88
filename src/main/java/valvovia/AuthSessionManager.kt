package valvovia

import com.belroro.managers.auth.CheckReason
import com.belroro.repositories.models.ParentControlShowStatus
import com.belroro.repositories.models.PinCodeStatus
import java.util.UUID

/**
 * The account and session manager of the newer auth layer, as DefaultAccountManager implements it:
 * profiles, sign-out of every method, the PIN state and the success of a sign-in. Written from
 * DefaultAccountManager's overrides.
 */
interface AuthSessionManager {
    suspend fun loadSession(): ParentControlShowStatus

    suspend fun dispatchAction(action: CheckReason)

    suspend fun switchAccount(profile: Profile): DownloadResult<*>

    suspend fun checkAuthStatus(): DownloadResult<*>

    suspend fun removeAccount(id: UUID): DownloadResult<*>

    fun getAuthByType(type: AuthType): Authenticator

    fun getStatus(): PinCodeStatus

    suspend fun tryAllAuths()

    suspend fun logAuthSuccess(session: Account, type: SignInMode, authType: AuthType)

    suspend fun loadAccount(id: UUID): DownloadResult<*>

    suspend fun completeAuth()

    suspend fun saveAuthResult(session: Account)

    suspend fun updateAccount(profile: Profile): DownloadResult<*>
}
