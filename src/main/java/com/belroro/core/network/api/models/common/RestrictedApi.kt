/*
 * A serializable class with no properties, which is encoded as an empty JSON object.
 */
package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
class RestrictedApi
