/*
 * Playback content model whose encoding and decoding both go through PlaybackContentApiSerializer.
 */
package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.PlaybackContentApiSerializer

@Serializable(with = PlaybackContentApiSerializer::class)
class PlaybackContentApi
