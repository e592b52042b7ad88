/*
 * Declares no properties, so JSON encoding yields an empty object.
 */
package com.belroro.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
class PinCodeApi {

}
