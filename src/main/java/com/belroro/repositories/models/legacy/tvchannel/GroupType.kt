package com.belroro.repositories.models.legacy.tvchannel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Group types within the configuration of broadcasts */
@Deprecated("Legacy model")
@Serializable
enum class GroupType {
    /** Government channels */
    @SerialName("gov") GOVERNMENT,

    /**
     * Read and written as "obverix", not the constant name, so renaming the constant keeps that
     * wire value.
     */
    @SerialName("obverix") OBVERIX,

    /** Live TV */
    @SerialName("live") LIVE,

    /** Fault tolerance */
    UNKNOWN,
}
