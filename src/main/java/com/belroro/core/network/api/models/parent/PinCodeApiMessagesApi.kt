/*
 * Serializable class with no fields, so it maps to an empty JSON object.
 */
package com.belroro.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
class PinCodeApiMessagesApi {

}
