/*
 * Sealed serializable base with no members, which kotlinx.serialization encodes polymorphically.
 */
package com.belroro.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
sealed class GetPinCodeActionsApi {

}
