/*
 * Serializable class with no properties, so its encoded JSON is an empty object.
 */
package com.belroro.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
class PinCodeStatusApi {

}
