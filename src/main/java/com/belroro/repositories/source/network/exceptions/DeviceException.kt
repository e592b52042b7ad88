/*
 * Runtime exception for a device error; its detail reason is matched against the constant below.
 */
package com.belroro.repositories.source.network.exceptions

data class DeviceException(
    val code: Int = 0,
    override val message: String = "",
    val detail: Details = Details()
) : RuntimeException(message) {

    data class Details(
        val reason: String = ""
    ) {

        companion object {
            /**
             * Same value as PlayBackException.Details.ERROR_DEVICE_BIND.
             */
            const val ERROR_DEVICE_UNBIND: String = "devicesReauthorizationLimit"
        }
    }
}
