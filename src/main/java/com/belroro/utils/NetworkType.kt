package com.belroro.utils

/** Kind of the active network, as reported by [NetworkState]. */
enum class NetworkType {
    NO_NETWORK,
    WIFI,
    CELLULAR,
    ETHERNET
}
