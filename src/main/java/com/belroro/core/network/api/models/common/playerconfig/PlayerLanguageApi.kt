package com.belroro.core.network.api.models.common.playerconfig

import kotlinx.serialization.Serializable
import valvovia.PlayerLanguageSerializer

/**
 * PlayerLanguageSerializer defines this class's wire format, not generated code.
 */
@Serializable(with = PlayerLanguageSerializer::class)
class PlayerLanguageApi
