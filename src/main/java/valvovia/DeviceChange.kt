package valvovia

/**
 * Intent carrying an edited device record; equal when the records are equal.
 */
data class DeviceChange(val device: CredentialRecord) : DevicesViewIntent
