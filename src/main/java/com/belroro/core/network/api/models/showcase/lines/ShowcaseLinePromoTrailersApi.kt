/*
 * Internal serializable class without properties, giving an empty object when encoded to JSON.
 */
package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable

@Serializable
internal class ShowcaseLinePromoTrailersApi {
}
