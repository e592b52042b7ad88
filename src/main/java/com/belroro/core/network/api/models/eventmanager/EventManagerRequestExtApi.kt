/*
 * A serializable class without properties; in JSON it is an empty object.
 */
package com.belroro.core.network.api.models.eventmanager

import kotlinx.serialization.Serializable

@Serializable
class EventManagerRequestExtApi
