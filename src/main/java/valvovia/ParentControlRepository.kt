package valvovia

import com.belroro.repositories.models.PinCodeState
import com.belroro.core.network.impl.internal.datasource.parent.ParentControlDataSource

/**
 * Every public call reads the device id first and returns DownloadFailure(Unit2) without calling
 * the data source when the id can't be loaded.
 */
class ParentControlRepository(
    val api: ComponentHolder<ParentControlDataSource>,
    val context: DataStoreClient,
) {

    suspend fun checkPin(pinCode: String): DownloadResult<BooleanWrapper> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        // Every non-success ApiResult becomes a failure through toErrorState(), so callers only
        // ever see DownloadSuccess or DownloadFailure.
        return when (val pinCheckResult = api.dataSource.pinCodeCheck(uuid, PinCodeApi(pinCode))) {
            is ApiSuccess -> DownloadSuccess(pinCheckResult.data)
            is ApiResult -> DownloadFailure(pinCheckResult.toErrorState())
        }
    }

    suspend fun verifyCode(pinCode: String): DownloadResult<BooleanWrapper> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val result = api.dataSource.checkVerificationCode(uuid, PinCodeApi(pinCode))) {
            is ApiSuccess -> DownloadSuccess(result.data)
            is ApiResult -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun disablePin(): DownloadResult<BooleanWrapper> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val result = api.dataSource.pinCodeDisable(uuid)) {
            is ApiSuccess -> DownloadSuccess(result.data)
            is ApiResult -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun changePin(pinCode: String): DownloadResult<BooleanWrapper> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val result = api.dataSource.pinChange(uuid, PinCodeApi(pinCode))) {
            is ApiSuccess -> DownloadSuccess(result.data)
            is ApiResult -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun resetPin(): DownloadResult<VerificationCodeInfo> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val result = api.dataSource.pinCodeReset(uuid)) {
            is ApiSuccess -> DownloadSuccess(result.data.toVerificationCodeInfo())
            is ApiResult -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun sendVerificationCode(): DownloadResult<VerificationCodeInfo> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val result = api.dataSource.sendVerificationCode(uuid)) {
            is ApiSuccess -> DownloadSuccess(result.data.toVerificationCodeInfo())
            is ApiResult -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun getPinState(oneTimeVerificationCode: PinCodeReason): DownloadResult<PinCodeState> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        // Undefined is turned into null before mapping, so the state request carries no specific
        // reason.
        val profileAction = mapToProfileAction(oneTimeVerificationCode.takeIf { it != PinCodeReason.Undefined })
        return when (val pinState = api.dataSource.pinCodeStateByReason(uuid, profileAction)) {
            is ApiSuccess -> DownloadSuccess(pinState.data.mapTriState())
            is ApiResult -> DownloadFailure(pinState.toErrorState())
        }
    }

    suspend fun setPin(pinCode: String): DownloadResult<BooleanWrapper> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val result = api.dataSource.pinCodeSet(uuid, PinCodeApi(pinCode))) {
            is ApiSuccess -> DownloadSuccess(result.data)
            is ApiResult -> DownloadFailure(result.toErrorState())
        }
    }

    suspend fun getSettingsStatus(): DownloadResult<SettingsShowStatus> {
        val uuid = loadUuid() ?: return DownloadFailure(Unit2)
        return when (val status = api.dataSource.getSettingsShowStatus(uuid)) {
            is ApiSuccess -> DownloadSuccess(status.data.toSettingsShowStatus())
            is ApiResult -> DownloadFailure(status.toErrorState())
        }
    }

    // The device id is stored as JSON; any failure while reading or parsing yields null.
    suspend fun loadUuid(): DeviceId? {
        return runCatching {
            // A missing key yields the empty string, which ends in null through runCatching.
            val json: String = context.dataStore.get(DataStoreClient.deviceIdKey, "")
            val uuid = vu7.d.b(DeviceIdRecord.serializer(), json).deviceId.uuid
            // DeviceId is rebuilt from the two 64-bit halves of the stored UUID.
            DeviceId.fromLongs(uuid.mostSignificantBits, uuid.leastSignificantBits)
        }.getOrNull()
    }

}
