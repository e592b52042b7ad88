/*
 * Sealed base with no members; EventManagerDataApi decodes its attributes list as elements of this
 * type.
 */
package com.belroro.core.network.api.models.eventmanager

import kotlinx.serialization.Serializable

@Serializable
sealed class EmEventResponseApi {

}
