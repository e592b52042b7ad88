package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.PersonTypeSerializer

/**
 * PersonTypeSerializer replaces the generated serializer for this class.
 */
@Serializable(with = PersonTypeSerializer::class)
class PersonTypeApi
