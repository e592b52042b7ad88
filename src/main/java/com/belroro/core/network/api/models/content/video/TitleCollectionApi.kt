/*
 * Title collection model encoded through TitleCollectionApiSerializer.
 */
package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.TitleCollectionApiSerializer

@Serializable(with = TitleCollectionApiSerializer::class)
class TitleCollectionApi
