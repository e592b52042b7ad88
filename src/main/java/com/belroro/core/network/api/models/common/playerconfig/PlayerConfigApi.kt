package com.belroro.core.network.api.models.common.playerconfig

import kotlinx.serialization.Serializable
import valvovia.PlayerConfigSerializer

/**
 * PlayerConfigSerializer replaces the generated serializer for this config class.
 */
@Serializable(with = PlayerConfigSerializer::class)
class PlayerConfigApi
