package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.StudioApiSerializer

/**
 * StudioApiSerializer replaces generated code, so format changes belong in that serializer.
 */
@Serializable(with = StudioApiSerializer::class)
class StudioApi
