package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.PlayBackVideoSerializer

/**
 * PlayBackVideoSerializer defines this class's wire format, not generated code.
 */
@Serializable(with = PlayBackVideoSerializer::class)
class PlayBackVideoApi
