/*
 * Character-person link model encoded by CharacterPersonSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.CharacterPersonSerializer

@Serializable(with = CharacterPersonSerializer::class)
class CharacterPersonApi
