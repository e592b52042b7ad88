/*
 * Video ordering model with no properties and a plugin-generated serializer.
 */
package com.belroro.core.network.api.models.content

import kotlinx.serialization.Serializable

@Serializable
class VideoOrderingApi {
}
