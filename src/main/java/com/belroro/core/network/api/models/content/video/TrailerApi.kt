/*
 * Trailer model whose encoding goes entirely through TrailerApiSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.TrailerApiSerializer

@Serializable(with = TrailerApiSerializer::class)
class TrailerApi
