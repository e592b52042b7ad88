/*
 * Empty serializable class whose generated serializer writes and reads an object with no fields.
 */
package com.belroro.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable

@Serializable
class CwChannelApi {
}
