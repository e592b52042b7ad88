/*
 * Sealed serializable base with no members; kotlinx.serialization encodes it polymorphically
 * through its subclasses.
 */
package com.belroro.core.network.api.models.eventmanager

import kotlinx.serialization.Serializable

@Serializable
sealed class EmEventRequestApi {

}
