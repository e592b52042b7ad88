/*
 * Reasons a content error can report; AvailableForAdultsOnly uses a wire name whose first letter
 * is lowercase.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentApiErrorReason {
	@SerialName("availableForAdultsOnly")
	AvailableForAdultsOnly,
	Unknown
}
