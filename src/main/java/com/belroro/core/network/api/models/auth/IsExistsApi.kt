/*
 * Serializable class with no properties, so it carries no data.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
class IsExistsApi
