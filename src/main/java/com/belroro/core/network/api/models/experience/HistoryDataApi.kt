/*
 * A serializable class with no properties, which reads and writes as an empty JSON object.
 */
package com.belroro.core.network.api.models.experience

import kotlinx.serialization.Serializable

@Serializable
class HistoryDataApi
