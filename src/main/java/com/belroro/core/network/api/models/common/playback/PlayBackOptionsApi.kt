/*
 * Playback options model with no properties, handled by the generated serializer.
 */
package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable

@Serializable
class PlayBackOptionsApi
