package com.belroro.utils

/** The kind of device the app runs on, by screen size. */
enum class DeviceType {
    PHONE,
    TABLET,
    UNKNOWN,
}
