/*
 * A serializable class with no properties; in JSON it is an empty object.
 */
package com.belroro.core.network.api.models.search.lineitems

import kotlinx.serialization.Serializable

@Serializable
class MetaDataImageApi
