package com.belroro.repositories.source.network.exceptions.legacy

import valvovia.SerializableAnnotation

@SerializableAnnotation
internal data class DeviceException(
    val code: Int,
    override val message: String,
    val detail: Details,
) : RuntimeException(message) {

    @SerializableAnnotation
    data class Details(
        val reason: String,
    )

    companion object {
    }
}
