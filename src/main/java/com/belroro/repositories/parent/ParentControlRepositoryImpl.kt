/*
 * Wraps the parental-control PIN code endpoints of ParentControlApi behind suspend calls that
 * return a Result instead of throwing. Each public method first loads the stored account through
 * getLocalAccount and passes its tokenInfo.accountId to the matching API call. The response then
 * goes through checkResponse or getBody with pinCodeErrorConverter, so an error response is turned
 * into a PinCodeException or an ApiException. Any throwable from loading, calling or converting is
 * logged and returned inside the Result next to a default value.
 */
package com.belroro.repositories.parent

import com.belroro.extensions.checkResponse
import com.belroro.extensions.getBody
import com.belroro.repositories.Result
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.ParentControlShowStatus
import com.belroro.repositories.models.PinCode
import com.belroro.repositories.models.PinCodeApiMessages
import com.belroro.repositories.models.PinCodeState
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.source.network.api.GetPinCodeActions
import com.belroro.repositories.source.network.api.ParentControlApi
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

class ParentControlRepositoryImpl @Inject constructor(
    private val api: ParentControlApi,
    private val moshi: Moshi,
    private val securitySettingsRepository: SecuritySettingsRepository
) : ParentControlRepository {
    override suspend fun resetPinCode(): Result<PinCodeApiMessages> {
        // Starts at EMPTY and is reassigned only after getBody succeeds, so a failed call yields
        // Result(EMPTY, t) rather than a partial value.
        var result = PinCodeApiMessages.EMPTY
        return try {
            // getLocalAccount throws when the stored account can't be read or parsed, so no API
            // call is made and that error is returned in the Result.
            getLocalAccount()?.let {account ->
                result = api.pinCodeReset(account.tokenInfo.accountId)
                    .getBody(errorConverter = ::pinCodeErrorConverter)
            }
            Result(result)
        } catch (t: Throwable) {
            // Failures are logged and returned, never rethrown, so callers must inspect the
            // Result's throwable to tell success from failure.
            Timber.e(t)
            Result(result, t)
        }
    }

    /**
     * Only the status matters here, so checkResponse validates the response without reading a
     * body, and an error status ends up in Result(Unit, t).
     */
    override suspend fun checkPinCode(pinCode: String): Result<Unit> {
        return try {
            getLocalAccount()?.let { account ->
                api.pinCodeCheck(
                    account.tokenInfo.accountId,
                    PinCode(code = pinCode)
                ).checkResponse(errorConverter = ::pinCodeErrorConverter)
            }
            Result(Unit)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(Unit, t)
        }
    }

    override suspend fun changePinCode(pinCode: String): Result<Unit> {
        return try {
            // Named arguments keep the accountId and the new PinCode body from being swapped in
            // this call.
            getLocalAccount()?.let {account ->
                api.pinChange(
                    accountId = account.tokenInfo.accountId,
                    code = PinCode(code = pinCode)
                ).checkResponse(errorConverter = ::pinCodeErrorConverter)
            }
            Result(Unit)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(Unit, t)
        }
    }

    override suspend fun sendVerificationCode(): Result<PinCodeApiMessages> {
        var result = PinCodeApiMessages.EMPTY
        return try {
            // Same default-then-assign pattern as resetPinCode: on failure the returned messages
            // stay EMPTY.
            getLocalAccount()?.let {account ->
                result = api.sendVerificationCode(account.tokenInfo.accountId)
                    .getBody(errorConverter = ::pinCodeErrorConverter)
            }
            Result(result)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(result, t)
        }
    }

    override suspend fun disablePinCode(): Result<Unit> {
        return try {
            getLocalAccount()?.let {account ->
                api.pinCodeDisable(account.tokenInfo.accountId).checkResponse(errorConverter = ::pinCodeErrorConverter)
            }
            Result(Unit)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(Unit, t)
        }
    }

    override suspend fun setPinCode(pinCode: String): Result<Unit> {
        return try {
            getLocalAccount()?.let { account ->
                api.pinCodeSet(
                    account.tokenInfo.accountId,
                    PinCode(code = pinCode)
                ).checkResponse(errorConverter = ::pinCodeErrorConverter)
            }
            Result(Unit)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(Unit, t)
        }
    }

    /**
     * This endpoint also uses the PIN error converter, so its error bodies are parsed as
     * PinCodeException when they fit that shape.
     */
    override suspend fun getSettingsShowStatus(): Result<ParentControlShowStatus> {
        var result = ParentControlShowStatus.EMPTY
        return try {
            getLocalAccount()?.let {account ->
                result = api.getSettingsShowStatus(account.tokenInfo.accountId)
                    .getBody(errorConverter = ::pinCodeErrorConverter)
            }
            Result(result)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(result, t)
        }
    }

    override suspend fun checkVerificationCode(pinCode: String): Result<Unit> {
        return try {
            // getBody is called here only for its error handling; the parsed body is dropped and
            // the Result always carries Unit.
            getLocalAccount()?.let {account ->
                api.checkVerificationCode(
                    account.tokenInfo.accountId,
                    PinCode(code = pinCode)
                ).getBody(errorConverter = ::pinCodeErrorConverter)
            }
            Result(Unit)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(Unit, t)
        }
    }

    override suspend fun getPinCodeState(action: GetPinCodeActions): Result<PinCodeState> {
        var result = PinCodeState.EMPTY
        return try {
            getLocalAccount()?.let { account ->
                result = when(action) {
                    // UNDEFINED maps to the plain state endpoint, and every other action is sent
                    // as the reason to the by-reason endpoint. Both branches share the single
                    // getBody call that follows the when.
                    GetPinCodeActions.UNDEFINED -> api.pinCodeState(account.tokenInfo.accountId)
                    else -> api.pinCodeStateByReason(account.tokenInfo.accountId, action)
                }.getBody(errorConverter = ::pinCodeErrorConverter)
            }
            Result(result)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(result, t)
        }
    }

    /**
     * Built from the injected Moshi when the repository is constructed, so it already exists
     * before any suspend method calls getLocalAccount.
     */
    private val adapter: JsonAdapter<Account> = moshi.adapter(Account::class.java)

    // Throws when the stored account can't be read or parsed
    private suspend fun getLocalAccount(): Account? = try {
        // The stored account is read on the caller's context, and only the JSON parse below is
        // moved onto Dispatchers.IO.
        val json = securitySettingsRepository.getAccount()
        withContext(Dispatchers.IO) {
            // A null parse is turned into an exception so that it fails the same way.
            adapter.fromJson(json) ?: throw IllegalArgumentException()
        }
    } catch (e: Throwable) {
        Timber.e(e)
        // Rethrowing after logging means the calling method's catch logs the same throwable again
        // before wrapping it in a Result.
        throw e
    }

    // Parses the error body as a PinCodeException, otherwise falls back to a plain ApiException
    private fun pinCodeErrorConverter(code: Int, message: String, body: ResponseBody?): RuntimeException =
        body?.let {
            // Reached only with a non-null body; a null body skips straight to ApiException(code,
            // message).
            try {
                val adapter = moshi.adapter(PinCodeException::class.java)
                // copy replaces whatever code the body carried with the HTTP status, so a 403
                // response always yields code 403. A body that parses to null trips !! and falls
                // to the catch below.
                adapter.fromJson(it.source())!!.copy(code = code)
            } catch (t: Throwable) {
                Timber.e(t)
                // Any parse failure, such as malformed JSON, degrades to a plain ApiException with
                // the same status and message.
                ApiException(code, message)
            }
        } ?: ApiException(code, message)
}
