/*
 * Character model whose encoding goes entirely through CharacterApiSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.CharacterApiSerializer

@Serializable(with = CharacterApiSerializer::class)
class CharacterApi
