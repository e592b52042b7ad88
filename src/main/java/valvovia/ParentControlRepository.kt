/*
 * Wraps the parent-control network data source in suspend calls that return DownloadResult values.
 * Each call loads the account UUID from the stored account JSON, passes it with its argument to
 * one data source method, and turns ApiResult.Success into DownloadSuccess and ApiResult.Error,
 * through toErrorState, into DownloadFailure. PINs and one-time codes are sent wrapped in
 * PinCodeApi. Replies that carry data go through the private mappers at the end of the file and
 * come out as repository models. Nothing is cached: the account id is read again on every call, so
 * a change to the stored account shows up on the next one.
 */
package valvovia

import com.belroro.repositories.models.PinCodeState
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.ParentControlShowStatus as SettingsShowStatus
import com.belroro.repositories.models.PinCodeApiMessages as VerificationCodeInfo
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.settings.security.SecuritySettingsRepositoryImpl
import com.belroro.repositories.source.network.api.GetPinCodeActions as PinCodeReason
import com.belroro.core.network.impl.internal.datasource.parent.ParentControlDataSource
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.obverix.core.network.api.models.parent.ParentControlShowStatusApi
import ru.obverix.core.network.api.models.parent.PinCodeApiMessagesApi
import ru.obverix.core.network.api.models.parent.PinCodeStateApi
import ru.obverix.core.network.api.models.parent.PinCodeStatusApi

/**
 * Every public call reads the account id first and returns DownloadFailure(MissingAccountIdError) without calling
 * the data source when the id can't be loaded.
 */
class ParentControlRepository(
    val api: ParentControlDataSource,
    val context: DataStoreWrapper,
) {

    /**
     * The PIN goes to pinCodeCheck inside PinCodeApi. On success the data source's Unit passes
     * straight through; any ApiResult.Error becomes a failure through toErrorState.
     */
    suspend fun checkPin(pinCode: String): DownloadResult<Unit> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val pinCheckResult = api.pinCodeCheck(uuid, PinCodeApi(pinCode))) {
            is ApiResult.Success -> DownloadSuccess(pinCheckResult.data)
            is ApiResult.Error -> DownloadFailure(pinCheckResult.toErrorState())
        }
    }

    /**
     * Checks a one-time code through checkVerificationCode, sending it in the same PinCodeApi
     * wrapper used for PINs.
     */
    suspend fun verifyCode(pinCode: String): DownloadResult<Unit> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val result = api.checkVerificationCode(uuid, PinCodeApi(pinCode))) {
            is ApiResult.Success -> DownloadSuccess(result.data)
            is ApiResult.Error -> DownloadFailure(result.toErrorState())
        }
    }

    /**
     * Takes no PIN, so disabling sends only the account id.
     */
    suspend fun disablePin(): DownloadResult<Unit> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val result = api.pinCodeDisable(uuid)) {
            is ApiResult.Success -> DownloadSuccess(result.data)
            is ApiResult.Error -> DownloadFailure(result.toErrorState())
        }
    }

    /**
     * Same flow as setPin but through pinChange; the two differ only in which data source method
     * they call.
     */
    suspend fun changePin(pinCode: String): DownloadResult<Unit> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val result = api.pinChange(uuid, PinCodeApi(pinCode))) {
            is ApiResult.Success -> DownloadSuccess(result.data)
            is ApiResult.Error -> DownloadFailure(result.toErrorState())
        }
    }

    /**
     * Unlike the Unit calls, this reply carries messages and a value, which toVerificationCodeInfo
     * copies into VerificationCodeInfo.
     */
    suspend fun resetPin(): DownloadResult<VerificationCodeInfo> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val result = api.pinCodeReset(uuid)) {
            is ApiResult.Success -> DownloadSuccess(result.data.toVerificationCodeInfo())
            is ApiResult.Error -> DownloadFailure(result.toErrorState())
        }
    }

    /**
     * Returns the same VerificationCodeInfo shape as resetPin, built from the reply of
     * sendVerificationCode.
     */
    suspend fun sendVerificationCode(): DownloadResult<VerificationCodeInfo> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val result = api.sendVerificationCode(uuid)) {
            is ApiResult.Success -> DownloadSuccess(result.data.toVerificationCodeInfo())
            is ApiResult.Error -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun getPinState(oneTimeVerificationCode: PinCodeReason): DownloadResult<PinCodeState> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        // For UNDEFINED, takeIf yields null and mapToProfileAction turns null back into UNDEFINED;
        // any other reason passes unchanged. Either way, the reason sent to pinCodeStateByReason
        // equals the one passed in.
        val profileAction = mapToProfileAction(oneTimeVerificationCode.takeIf { it != PinCodeReason.UNDEFINED })
        return when (val pinState = api.pinCodeStateByReason(uuid, profileAction)) {
            is ApiResult.Success -> DownloadSuccess(pinState.data.mapTriState())
            is ApiResult.Error -> DownloadFailure(pinState.toErrorState())
        }
    }

    suspend fun setPin(pinCode: String): DownloadResult<Unit> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val result = api.pinCodeSet(uuid, PinCodeApi(pinCode))) {
            is ApiResult.Success -> DownloadSuccess(result.data)
            is ApiResult.Error -> DownloadFailure(result.toErrorState())
        }
    }

    /**
     * The status field of the reply is copied unchanged into SettingsShowStatus.
     */
    suspend fun getSettingsStatus(): DownloadResult<SettingsShowStatus> {
        val uuid = loadUuid() ?: return DownloadFailure(MissingAccountIdError)
        return when (val status = api.getSettingsShowStatus(uuid)) {
            is ApiResult.Success -> DownloadSuccess(status.data.toSettingsShowStatus())
            is ApiResult.Error -> DownloadFailure(status.toErrorState())
        }
    }

    // The signed-in account is stored as JSON (the live SecuritySettingsRepository's account
    // key); any failure while reading or parsing yields null.
    suspend fun loadUuid(): UUID? {
        return runCatching {
            val json: String = context.get(SecuritySettingsRepositoryImpl.accountKey, "")
            // Decoding throws if tokenInfo or accountId is absent, because neither has a default,
            // and UUID.fromString throws on a malformed id such as "abc". runCatching turns each
            // of these into null, which callers report as MissingAccountIdError.
            UUID.fromString(storedJson.decodeFromString(DeviceIdRecord.serializer(), json).tokenInfo.accountId)
        }.getOrNull()
    }

}

/** Reads only the account id out of the stored account; the other fields are skipped. */
private val storedJson = Json { ignoreUnknownKeys = true }

/** The part of the stored account JSON that holds its id ({"tokenInfo":{"accountId":...}}). */
@Serializable
private class DeviceIdRecord(val tokenInfo: StoredTokenInfo)

/**
 * accountId has no default value, so a stored tokenInfo object without it fails to decode.
 */
@Serializable
private class StoredTokenInfo(val accountId: String)

/** Undefined asks for the state with no specific reason. */
private fun mapToProfileAction(reason: PinCodeReason?): PinCodeReason = reason ?: PinCodeReason.UNDEFINED

/**
 * The constructor arguments are positional, so message, message2 and value must stay in the order
 * VerificationCodeInfo declares them.
 */
private fun PinCodeApiMessagesApi.toVerificationCodeInfo() = VerificationCodeInfo(message, message2, value)

/**
 * Copies only status, unchanged, into SettingsShowStatus.
 */
private fun ParentControlShowStatusApi.toSettingsShowStatus() = SettingsShowStatus(status)

/** The three API states map one to one onto the domain's. */
private fun PinCodeStateApi.mapTriState() = PinCodeState(
    when (status) {
        // The when has no else branch, so a new PinCodeStatusApi constant stops compilation until
        // it is mapped here.
        PinCodeStatusApi.Enabled -> PinCodeStatus.ENABLED
        PinCodeStatusApi.Disabled -> PinCodeStatus.DISABLED
        PinCodeStatusApi.Undefined -> PinCodeStatus.UNDEFINED
    }
)
