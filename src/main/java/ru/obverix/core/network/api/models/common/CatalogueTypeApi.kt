/*
 * Enum of catalogue types whose wire names come from SerialName, so the value "hbomax-series"
 * decodes to HboSeries.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CatalogueTypeApi {

    @SerialName("movies") Movies,
    @SerialName("series") Series,
    /**
     * The wire value "special" maps to this constant, whose name differs from it.
     */
    @SerialName("special") StudioParamount,
    @SerialName("seasons") Seasons,
    @SerialName("episodes") Episodes,
    @SerialName("kids") Kids,
    @SerialName("kino1tv") Kino1Tv,
    @SerialName("hbomax-hbo") Hbo,
    @SerialName("hbomax-series") HboSeries,
    @SerialName("hbomax-movies") HboMovies,
    /**
     * Without SerialName, this constant is serialized under its own name "Unknown".
     */
    Unknown,
}
