/*
 * Serializable class with no properties, so it encodes as an empty JSON object.
 */
package com.belroro.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
class ParentControlShowStatusApi {

}
