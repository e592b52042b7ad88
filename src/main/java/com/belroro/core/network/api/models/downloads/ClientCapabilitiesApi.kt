/*
 * A serializable class without properties; in JSON it is an empty object.
 */
package com.belroro.core.network.api.models.downloads

import kotlinx.serialization.Serializable

@Serializable
class ClientCapabilitiesApi
