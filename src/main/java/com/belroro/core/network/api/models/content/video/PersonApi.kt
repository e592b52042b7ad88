/*
 * Person model whose wire format comes from PersonApiSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.PersonApiSerializer

@Serializable(with = PersonApiSerializer::class)
class PersonApi
