package com.belroro.utils

import com.scottyab.rootbeer.RootBeer

/**
 * Root detection through RootBeer; built by UtilityModule with the application context.
 */
class RootedDeviceHelper(private val rootBeer: RootBeer) {

    /** True when RootBeer finds signs of root (su binaries, root apps, test keys). */
    fun isRooted(): Boolean = rootBeer.isRooted

    /** Whether the device counts as blocked, that is rooted. */
    fun isBlocked(): Boolean = isRooted()
}
