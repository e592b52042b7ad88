/*
 * Kinds of video content and catalogue entries, each tied to a fixed wire name through @SerialName
 * for kotlinx.serialization.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VideoTypeApi {
    @SerialName("series")
    Series,

    @SerialName("season")
    Season,

    @SerialName("episode")
    Episode,

    @SerialName("movie")
    Movie,

    @SerialName("collection")
    Collection,

    @SerialName("externallink")
    ExternalLink,

    @SerialName("tvmovie")
    TvMovie,

    @SerialName("trailer")
    Trailer,

    @SerialName("tv")
    Tv,

    /**
     * The wire name "channel" maps to TvChannel, separate from "tv".
     */
    @SerialName("channel")
    TvChannel,

    @SerialName("genre")
    Genre,

    /**
     * The wire name here is unrelated to the constant name.
     */
    @SerialName("dazn-genre")
    BroadcastCategory,

    @SerialName("category")
    Category,

    @SerialName("catalogue-category")
    CatalogueCategory,

    Unknown
}
