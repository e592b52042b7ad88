/*
 * Maps the network layer's genre content type into this enum, which kotlinx serialization writes
 * as "series", "movies" or the bare name UNKNOWN.
 */
package com.belroro.repositories.models.showcases.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import androidx.annotation.Keep
import ru.obverix.core.network.api.models.showcase.lineitems.GenresItemContentTypeApi

@Keep
@Serializable
enum class GenresItemContentType {
    @SerialName("series") SERIES, @SerialName("movies") MOVIES, UNKNOWN;

    companion object {
        /**
         * The when is exhaustive over the three API values and maps each to its twin one-to-one.
         */
        internal fun fromApi(value: GenresItemContentTypeApi) =
            when (value) {
                GenresItemContentTypeApi.Series -> SERIES
                GenresItemContentTypeApi.Movies -> MOVIES
                GenresItemContentTypeApi.Unknown -> UNKNOWN
            }
    }
}
