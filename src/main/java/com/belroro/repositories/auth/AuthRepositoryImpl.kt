/*
 * Implements the account and authentication repository on top of a remote auth API, and keeps JSON
 * copies of the signed-in account and its profiles in security settings. Most remote calls follow
 * one pattern: a failure is logged and returned inside a Result that pairs a placeholder value
 * with the throwable, instead of being thrown to the caller. Endpoints whose error bodies carry
 * structured details get a converter lambda, which turns the status code, URL and body into a
 * typed exception. getProfiles and updateAccountToken write fresh server data back to storage, and
 * getLocalAccount and getLocalProfiles read that stored data.
 */
package com.belroro.repositories.auth

import com.belroro.extensions.checkCode
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AccountCheck
import com.belroro.repositories.models.AccountCheckResult
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.BindTvCode
import com.belroro.repositories.models.ChangePassword
import com.belroro.repositories.models.IsAvailable
import com.belroro.repositories.models.IsExists
import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.TokenTaskStatus
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.source.network.api.AuthApi
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.api.SignInUpType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthBindTvException
import com.belroro.repositories.source.network.exceptions.AuthException
import com.belroro.repositories.source.network.exceptions.AuthLoginCheckException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import timber.log.Timber
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val api: AuthApi,
    private val securitySettings: SecuritySettingsRepository,
    internal val moshi: Moshi
) : AuthRepository {
    companion object {}

    /**
     * Both adapters are built once from the injected Moshi instance. The same adapter serializes
     * and parses, so the stored JSON keeps one format.
     */
    private val accountAdapter: JsonAdapter<Account> = moshi.adapter(Account::class.java)
    private val profilesAdapter: JsonAdapter<List<Profile>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java))

    /**
     * Reads the stored account JSON and parses it. A parse or storage failure of type Exception is
     * swallowed and reported as null, so callers cannot tell "no account" apart from "unreadable
     * account".
     */
    override suspend fun getLocalAccount(): Account? {
        return try {
            val accountData = securitySettings.getAccount()
            accountAdapter.fromJson(accountData)
        } catch (ex: Exception) {
            return null
        }
    }

    override suspend fun unBindSocial(type: SignInSocialType): Result<Unit> {
        return try {
            // The call counts as a success only if checkCode(204) returns without throwing. Any
            // throwable ends up as the error of the Result.
            api.unBindSocial(type).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun setSocialEmail(accountId: UUID, email: String): Result<Unit> {
        return try {
            // The account id is sent as its string form, and the body carries only the email field
            // of AccountCheck.
            api.saveSocialEmail(accountId.toString(), AccountCheck(email = email)).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun logout(): Result<Unit> {
        return try {
            // Only the remote session is ended here. Stored account data stays until
            // clearLocalAccount is called.
            api.logout().checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun resetPassword(
        type: SignInUpType,
        up: SignInUp
    ): Result<Unit> {
        return try {
            // Error responses go through authErrorConverter, so a server error body can reach the
            // caller as an AuthException.
            api.resetPassword(type, up).checkCode(204) { code, url, errorBody ->
                authErrorConverter(code, url, errorBody)
            }
            // The send time is recorded in epoch milliseconds only after the request succeeds. A
            // failed reset leaves the previous timestamp in place.
            securitySettings.setLatestSendSmsTime(Date().time)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    /**
     * Returns nothing. A failure is logged and then dropped, so the caller gets no signal either
     * way.
     */
    override suspend fun deleteAccount() {
        try {
            api.deleteAccount().checkCode(204)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override suspend fun getAccountData(): Result<AccountData> {
        return try {
            Result(api.getAccountData().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            // On failure the data is AccountData.EMPTY, so callers must look at the error rather
            // than the data.
            Result(AccountData.EMPTY, e)
        }
    }

    override suspend fun checkPhone(username: String): Result<AccountCheckResult> {
        return try {
            // Only the phone field of AccountCheck is filled. Check failures are converted to
            // AuthLoginCheckException when the error body can be parsed.
            Result(
                api.checkPhoneAccount(AccountCheck(phone = username)).getBodyOrThrow<AccountCheckResult> { code, url, errorBody ->
                    authLoginCheckErrorConverter(code, url, errorBody)
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(AccountCheckResult.EMPTY, e)
        }
    }

    override suspend fun checkEmail(email: String): Result<AccountCheckResult> {
        return try {
            Result(
                api.checkEmailAccount(AccountCheck(email = email)).getBodyOrThrow<AccountCheckResult> { code, url, errorBody ->
                    authLoginCheckErrorConverter(code, url, errorBody)
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(AccountCheckResult.EMPTY, e)
        }
    }

    override suspend fun getProfiles(): Result<List<Profile>> {
        // The first attempt is the network. Its Result decides below whether the local cache is
        // used or refreshed.
        val localOperation = try {
            Result<List<Profile>>(api.getProfiles().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(emptyList<Profile>(), e)
        }

        // Fall back to the locally cached profiles when the request fails
        if (localOperation.hasError()) {
            return try {
                Result(getLocalProfiles(), null)
            } catch (e: Throwable) {
                Timber.e(e)
                Result(emptyList(), e)
            }
        }

        // The cache is overwritten only after a successful fetch. For example, a fetch that
        // returns two profiles replaces the stored list with exactly those two.
        val profiles = profilesAdapter.toJson(localOperation.data)
        securitySettings.setProfiles(profiles)

        return localOperation
    }

    override suspend fun checkBindTv(username: String): Result<Unit> {
        return try {
            // checkBindTv and bindTv send the same BindTvCode body and share bindTvErrorConverter.
            // They differ only in which endpoint is called.
            api.checkBindTv(BindTvCode(username)).checkCode(204) { code, url, errorBody ->
                bindTvErrorConverter(code, url, errorBody)
            }
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun bindSocial(
        type: SignInSocialType,
        up: SignInUp
    ): Result<Unit> {
        return try {
            api.bindSocial(type, up).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun deleteProfile(id: UUID): Result<Unit> {
        return try {
            // Error bodies are parsed as AuthException, unlike updateProfile, which passes no
            // converter.
            api.deleteProfile(id).checkCode(204) { code, url, errorBody ->
                authErrorConverter(code, url, errorBody)
            }
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun checkAccount(
        type: SignInSocialType,
        up: SignInUp
    ): Result<IsExists> {
        return try {
            // On failure the value is IsExists(false). A false flag alone does not mean the
            // account is absent; the error must be checked.
            Result(api.checkAccount(type, up).getBodyOrThrow<IsExists>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(IsExists(false), e)
        }
    }

    override suspend fun bindTv(username: String): Result<Unit> {
        return try {
            api.bindTv(BindTvCode(username)).checkCode(204) { code, url, errorBody ->
                bindTvErrorConverter(code, url, errorBody)
            }
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
    }

    override suspend fun signInSocial(
        type: SignInSocialType,
        up: SignInUp
    ): Result<Account> {
        return try {
            Result(
                api.signInSocial(type, up).let {
                    // 201 means the account was just created
                    val isNew = it.code() == 201
                    // A 201 response is read with 201 as the expected code, and any other response
                    // uses getBodyOrThrow's default. For example, a 201 with a body gives an
                    // account with isNew = true, while a successful non-201 gives isNew = false.
                    val account = if (isNew) it.getBodyOrThrow<Account>(201) { code, url, errorBody ->
                        authErrorConverter(code, url, errorBody)
                    } else it.getBodyOrThrow<Account> { code, url, errorBody ->
                        authErrorConverter(code, url, errorBody)
                    }

                    // The isNew flag comes from the status code, not from the response body, so it
                    // is set on a copy.
                    account.copy(isNew = isNew)
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Account.EMPTY, e)
        }
    }

    override suspend fun checkIsKidsProfileAvailable(): Result<IsAvailable> {
        return try {
            Result(api.checkIsKidsProfileAvailable().getBodyOrThrow<IsAvailable>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(IsAvailable(false), e)
        }
    }

    override suspend fun signUp(
        type: SignInUpType,
        up: SignInUp
    ): Result<Account> {
        return try {
            Result(
                api.signUp(type, up).let {
                    // Sign-up must answer with 201. The returned account holds a task whose status
                    // decides whether polling is needed.
                    var account =
                        it.getBodyOrThrow<Account>(201) { code, url, errorBody ->
                            authErrorConverter(code, url, errorBody)
                        }
                    var status = account.task.status
                    val taskId = account.task.id.toString()

                    // Poll the sign-up task until it is no longer processing
                    while (status == TokenTaskStatus.PROCESSING) {
                        // Waits 10,000 ms between checks. A task that reports PROCESSING twice and
                        // then finishes takes about 20 seconds in total.
                        delay(10000)
                        // Each poll replaces the whole account. The value returned is the one from
                        // the last check, not from the first response.
                        account = api.signUpCheck(taskId).getBodyOrThrow<Account> { code, url, errorBody ->
                            authErrorConverter(code, url, errorBody)
                        }
                        status = account.task.status
                    }

                    // A task that ends in ERROR gives Account.EMPTY with an error set.
                    if (status == TokenTaskStatus.ERROR) throw IllegalStateException("Sign-up task ended with an error")
                    // Any status other than PROCESSING or ERROR ends the loop and returns the last
                    // polled account.
                    return@let account
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Account.EMPTY, e)
        }
    }

    override suspend fun switchProfile(id: UUID): Result<Account> {
        return try {
            // No converter is passed, so server errors arrive as whatever getBodyOrThrow raises by
            // default.
            Result(api.switchProfile(id).getBodyOrThrow<Account>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Account.EMPTY, e)
        }
    }

    override suspend fun signIn(
        type: SignInUpType,
        up: SignInUp
    ): Result<Account> {
        return try {
            Result(
                api.signIn(type, up).getBodyOrThrow<Account> { code, url, errorBody ->
                    authErrorConverter(code, url, errorBody)
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Account.EMPTY, e)
        }
    }

    /**
     * Local state only. The stored account and profiles are reset, and the PIN onboarding and
     * biometric flags are turned off, so the next user starts from defaults.
     */
    override suspend fun clearLocalAccount() {
        securitySettings.setAccount("")
        securitySettings.setProfiles("")
        securitySettings.setPinOnboardingShown(false)
        securitySettings.setBiometricEnabled(false)
    }

    override suspend fun saveAccount(account: Account) {
        // The local name shadows the parameter and holds the serialized JSON string that is
        // stored.
        val account = accountAdapter.toJson(account)
        securitySettings.setAccount(account)
    }

    override suspend fun changePasswordByCode(
        email: String,
        password: String,
        code: String
    ): Result<Account> {
        return try {
            Result(
                api.changePasswordByCode(
                    ChangePassword.changePassByCode(
                        email,
                        code,
                        password
                    )
                ).getBodyOrThrow<Account> { code, url, errorBody ->
                    authRestorePassPhoneErrorConverter(code, url, errorBody)
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Account.EMPTY, e)
        }
    }

    override suspend fun updateAccountToken(): Result<String?> {
        return try {
            // The refreshed account replaces the stored one before its token is returned. On
            // failure the stored account is left as it was and the data is null.
            val account = api.updateToken().getBodyOrThrow<Account>()

            saveAccount(account)
            Result(account.token, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(null, e)
        }
    }

    override suspend fun updateProfile(profile: Profile): Result<Profile> {
        // The fallback is chosen before the request, so a failed update returns an empty profile
        // of the same kind (kid or adult) as the input.
        val defaultValue = if (profile.isKid) Profile.EMPTY_KID else Profile.EMPTY_ADULT

        return try {
            Result(
                api.updateProfile(
                    profile.id,
                    profile.toSimpleProfile()
                ).getBodyOrThrow<Profile>(),
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(defaultValue, e)
        }
    }

    override suspend fun createProfile(profile: Profile): Result<Account> {
        return try {
            // Creation must answer with 201. The result is the full account, not just the new
            // profile.
            Result(api.createProfile(profile.toSimpleProfile()).getBodyOrThrow<Account>(201), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Account.EMPTY, e)
        }
    }

    /**
     * The error converters share one shape. A missing body gives a plain ApiException, and a
     * parsed body gives the typed exception copied with the HTTP code.
     */
    internal fun bindTvErrorConverter(
        code: Int,
        url: String,
        errorBody: ResponseBody?
    ): RuntimeException {
        if (errorBody == null) return ApiException(code, url)

        return try {
            (moshi.adapter(AuthBindTvException::class.java)
                .fromJson(errorBody.source()) as AuthBindTvException).copy(code)
        } catch (t: Throwable) {
            Timber.e(t)
            ApiException(code, url)
        }
    }

    internal fun authErrorConverter(
        code: Int,
        url: String,
        errorBody: ResponseBody?
    ): RuntimeException {
        if (errorBody == null) return ApiException(code, url)

        return try {
            (moshi.adapter(AuthException::class.java)
                .fromJson(errorBody.source()) as AuthException).copy(code)
        } catch (t: Throwable) {
            Timber.e(t)
            ApiException(code, url)
        }
    }

    internal fun authLoginCheckErrorConverter(
        code: Int,
        url: String,
        errorBody: ResponseBody?
    ): RuntimeException {
        if (errorBody == null) return ApiException(code, url)

        return try {
            (moshi.adapter(AuthLoginCheckException::class.java)
                .fromJson(errorBody.source()) as AuthLoginCheckException).copy(code)
        } catch (t: Throwable) {
            Timber.e(t)
            ApiException(code, url)
        }
    }

    private fun authRestorePassPhoneErrorConverter(
        code: Int,
        url: String,
        errorBody: ResponseBody?
    ): RuntimeException {
        // Passes straight through to authErrorConverter, so password-change errors surface as
        // AuthException.
        return authErrorConverter(code, url, errorBody)
    }

    internal suspend fun getLocalProfiles(): List<Profile> {
        return try {
            val profiles = securitySettings.getProfiles()
            // A null parse result becomes an empty list, and any Exception also yields an empty
            // list. This way getProfiles's fallback gets an empty list for both of those cases.
            return profilesAdapter.fromJson(profiles) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
