/*
 * Serializable error record with four required strings; decoding fails if any field is missing.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
class ApiError(
    val location: String,
    val param: String,
    val value: String,
    val message: String,
)
