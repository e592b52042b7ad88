/*
 * Generic error body: message is required, while a missing details field decodes as null.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DefaultApiError(
	val message: String,
	@SerialName("details")
	val errorDetail: ApiErrorDetail? = null
)
