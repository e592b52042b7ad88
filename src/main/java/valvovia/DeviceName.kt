/*
 * Serializable holder for one device name, empty when the field is missing.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class SimpleDeviceWithIdApi(
     val deviceName: String = "",
)
