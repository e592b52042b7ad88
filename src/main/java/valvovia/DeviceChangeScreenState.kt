/*
 * Immutable screen state for a device entry: its icon, last-use date, two names and two flags,
 * with an EMPTY instance for the blank state.
 */
package valvovia

internal data class DeviceChangeScreenState(
    val iconUrl: String,
    val lastUseDate: String,
    val newDeviceName: String,
    val savedDeviceName: String,
    val canDeleteDevice: Boolean,
    val isCurrentDevice: Boolean
) {
    override fun hashCode(): Int {
        // Folds all six fields as result*31+next, in alphabetical rather than declaration order.
        // Equality still compares the same six fields, so equal states hash alike.
        var result = canDeleteDevice.hashCode()
        result = result * 31 + iconUrl.hashCode()
        result = result * 31 + isCurrentDevice.hashCode()
        result = result * 31 + lastUseDate.hashCode()
        result = result * 31 + newDeviceName.hashCode()
        result = result * 31 + savedDeviceName.hashCode()
        return result
    }

    override fun toString(): String =
        "SettingsDeviceChangeScreenState(canDeleteDevice=$canDeleteDevice, iconUrl=$iconUrl, " +
            "isCurrentDevice=$isCurrentDevice, lastUseDate=$lastUseDate, newDeviceName=$newDeviceName, " +
            "savedDeviceName=$savedDeviceName)"

    companion object {
        val EMPTY = DeviceChangeScreenState("", "", "", "", false, false)
    }
}
