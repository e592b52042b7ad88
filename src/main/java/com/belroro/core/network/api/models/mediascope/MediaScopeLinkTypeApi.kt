/*
 * Sealed serializable base with no members; any concrete form comes from its subclasses.
 */
package com.belroro.core.network.api.models.mediascope

import kotlinx.serialization.Serializable

@Serializable
sealed class MediaScopeLinkTypeApi {

}
