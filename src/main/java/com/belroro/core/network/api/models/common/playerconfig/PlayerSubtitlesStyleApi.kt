/*
 * Subtitle style model with no properties and a plugin-generated serializer.
 */
package com.belroro.core.network.api.models.common.playerconfig

import kotlinx.serialization.Serializable

@Serializable
class PlayerSubtitlesStyleApi
