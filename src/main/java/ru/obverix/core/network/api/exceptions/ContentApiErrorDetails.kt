/*
 * Holds a content error's reason, which decodes as Unknown when absent.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class ContentApiErrorDetails(
	val reason: ContentApiErrorReason = ContentApiErrorReason.Unknown
)
