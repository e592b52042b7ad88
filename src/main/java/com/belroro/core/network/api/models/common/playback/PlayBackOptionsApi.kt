package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.PlayBackOptionsApiSerializer

/**
 * PlayBackOptionsApiSerializer defines how this class is read and written.
 */
@Serializable(with = PlayBackOptionsApiSerializer::class)
class PlayBackOptionsApi
