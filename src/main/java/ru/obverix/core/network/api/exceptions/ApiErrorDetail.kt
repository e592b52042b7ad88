/*
 * Wraps exactly one ApiError, read from and written to the JSON key "errors".
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApiErrorDetail(@SerialName("errors") val error: ApiError)
