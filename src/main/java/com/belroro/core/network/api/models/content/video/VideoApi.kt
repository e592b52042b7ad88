/*
 * Video model whose encoding and decoding are handled by VideoApiSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.VideoApiSerializer

@Serializable(with = VideoApiSerializer::class)
class VideoApi
