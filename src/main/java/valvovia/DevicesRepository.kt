/*
 * Calls the devices data source through dataSourceHolder.delegate and turns each outcome into a
 * DownloadResult. ApiSuccess payloads become CredentialRecord values and ApiError becomes a
 * Failure. Fetching and renaming use the plain error mapping, while unsubscribing inspects HTTP
 * error bodies for a payment-in-progress code.
 */
package valvovia

import com.belroro.core.network.api.exceptions.DevicesApiError
import com.belroro.core.network.impl.internal.datasource.devices.DevicesDataSource

class DevicesRepository(
    val dataSourceHolder: DataSourceHolder<DevicesDataSource>,
) {

    suspend fun fetchDevices(): DownloadResult<List<CredentialRecord>, ErrorState> {
        return when (val result = dataSourceHolder.delegate.getDevices()) {
            is ApiSuccess -> DownloadResult.Success(value = result.value.map { it.toCredentialRecord() })
            is ApiError -> DownloadResult.Failure(errorState = result.toErrorState())
        }
    }

    suspend fun updateDevice(device: CredentialRecord): DownloadResult<CredentialRecord, ErrorState> {
        // Only the id and the name of device are sent; the returned record is built from the
        // response, not from device.
        val result = dataSourceHolder.delegate.updateDevice(id = device.id, body = DeviceName(deviceName = device.name))
        return when (result) {
            is ApiSuccess -> DownloadResult.Success(value = result.value.toCredentialRecord())
            is ApiError -> DownloadResult.Failure(errorState = result.toErrorState())
        }
    }

    suspend fun unsubscribeDevice(core: DeviceUuid): DownloadResult<CredentialRecord, Any> {
        val result = dataSourceHolder.delegate.unsubscribeDevice(
            deviceId = core,
            body = DeviceActiveRequest()
        )
        when (result) {
            is ApiSuccess -> return DownloadResult.Success(value = result.value.toCredentialRecord())
            is ApiError -> {
                val errorState = if (result is ApiHttpError) {
                    val devicesApiError = result.errorBody as DevicesApiError?
                    val errorMessage = devicesApiError?.message.errorMessage()
                    // A missing body, detail or code falls to the else branch, which keeps the
                    // error reason and the derived message.
                    when (devicesApiError?.detail?.code) {
                        ApiErrorCode.PAYMENT_IN_PROGRESS -> PaymentInProgressError(errorMessage)
                        else -> ErrorWithData(result.toErrorReason(), errorMessage)
                    }
                } else {
                    // Errors that are not HTTP errors carry a reason but no message.
                    ErrorWithData(result.toErrorReason(), null)
                }
                return DownloadResult.Failure(errorState = errorState)
            }
        }
    }
}
