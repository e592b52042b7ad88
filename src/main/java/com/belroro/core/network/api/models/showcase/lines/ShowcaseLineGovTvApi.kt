/*
 * Public serializable class without properties, so in JSON it encodes as an empty object.
 */
package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable

@Serializable
class ShowcaseLineGovTvApi {
}
