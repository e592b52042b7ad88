package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.PlayBackTrailerSerializer

/**
 * PlayBackTrailerSerializer replaces generated code, so format changes belong in that serializer.
 */
@Serializable(with = PlayBackTrailerSerializer::class)
class PlayBackTrailerApi
