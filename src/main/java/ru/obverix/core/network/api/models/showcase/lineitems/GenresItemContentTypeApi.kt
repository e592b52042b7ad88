/*
 * Maps the genre content-type values "series" and "movies" onto enum constants; Unknown has no
 * @SerialName, so it is matched by its own name.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GenresItemContentTypeApi {
    @SerialName("series")
    Series,

    @SerialName("movies")
    Movies,

    Unknown,
}
