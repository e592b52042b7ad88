/*
 * A serializable class with no fields, whose JSON form is an empty object.
 */
package com.belroro.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
class PinCodeStateApi {

}
