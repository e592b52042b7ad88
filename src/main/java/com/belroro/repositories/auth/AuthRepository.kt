/*
 * Declares the suspend contract for account authentication: a locally stored account, sign-up and
 * sign-in, password changes, social and TV binding, and profile management. Network-style calls
 * wrap their answers in Result, while the local storage calls and deleteAccount return plain
 * values.
 */
package com.belroro.repositories.auth

import com.belroro.repositories.Result
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AccountCheckResult
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.IsAvailable
import com.belroro.repositories.models.IsExists
import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.api.SignInUpType
import java.util.UUID

/**
 * Calls that return Result never throw: a failure comes back as Result(fallback, error), so
 * callers check the error before trusting the value.
 */
interface AuthRepository {
    /**
     * Absence of an account can only be signalled by null here. This call, saveAccount,
     * clearLocalAccount and deleteAccount return no Result, so the no-throw promise above does not
     * cover them.
     */
    suspend fun getLocalAccount(): Account?
    suspend fun saveAccount(account: Account)
    suspend fun clearLocalAccount()

    suspend fun signUp(type: SignInUpType, up: SignInUp): Result<Account>
    suspend fun signIn(type: SignInUpType, up: SignInUp): Result<Account>
    /**
     * Takes the same (type, up) pair as signUp and signIn but yields Unit, so no Account comes
     * back from a reset.
     */
    suspend fun resetPassword(type: SignInUpType, up: SignInUp): Result<Unit>
    suspend fun changePasswordByCode(email: String, password: String, code: String): Result<Account>
    suspend fun logout(): Result<Unit>
    /**
     * The wrapped String is nullable, so a successful Result can still carry no token.
     */
    suspend fun updateAccountToken(): Result<String?>
    suspend fun deleteAccount()

    suspend fun checkPhone(username: String): Result<AccountCheckResult>
    suspend fun checkEmail(email: String): Result<AccountCheckResult>

    suspend fun signInSocial(type: SignInSocialType, up: SignInUp): Result<Account>
    suspend fun checkAccount(type: SignInSocialType, up: SignInUp): Result<IsExists>
    suspend fun bindSocial(type: SignInSocialType, up: SignInUp): Result<Unit>
    suspend fun unBindSocial(type: SignInSocialType): Result<Unit>
    /**
     * Names the account explicitly by accountId instead of relying on the locally stored account.
     */
    suspend fun setSocialEmail(accountId: UUID, email: String): Result<Unit>

    suspend fun checkBindTv(username: String): Result<Unit>
    suspend fun bindTv(username: String): Result<Unit>

    suspend fun getAccountData(): Result<AccountData>
    suspend fun getProfiles(): Result<List<Profile>>
    suspend fun createProfile(profile: Profile): Result<Account>
    suspend fun updateProfile(profile: Profile): Result<Profile>
    suspend fun deleteProfile(id: UUID): Result<Unit>
    suspend fun switchProfile(id: UUID): Result<Account>
    suspend fun checkIsKidsProfileAvailable(): Result<IsAvailable>

    /**
     * An empty companion gives extension functions declared on AuthRepository.Companion a receiver
     * to attach to.
     */
    companion object
}
