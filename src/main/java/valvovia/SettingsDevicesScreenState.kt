package valvovia

data class SettingsDevicesScreenState(
    val data: List<DeviceModel>,
    val isRefreshing: Boolean,
    val networkError: ErrorCode,
) {
    companion object {
        /**
         * The initial state: no devices, not refreshing, and no error.
         */
        val EMPTY =
            SettingsDevicesScreenState(
                data = emptyList(),
                isRefreshing = false,
                networkError = ErrorCode.NO_ERROR,
            )
    }
}
