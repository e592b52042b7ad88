/*
 * Decoded error body that is also a RuntimeException, so it can be thrown with its message; absent
 * fields fall back to defaults.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class ContentApiError(
	val code: Int = 0,
	override val message: String = "",
	val details: ContentApiErrorDetails = ContentApiErrorDetails()
): RuntimeException(message)
