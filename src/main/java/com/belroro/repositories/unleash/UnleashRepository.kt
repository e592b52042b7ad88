/*
 * Feature-toggle lookups: a refresh call, the app-update toggle with its payload, and four on/off
 * flags.
 */
package com.belroro.repositories.unleash

import com.belroro.entity.ToggleWithPayload

interface UnleashRepository {

    fun refreshToggles(): Unit?
    fun getUpdateAppToggle(): ToggleWithPayload
    fun isInpayOnGmsEnabled(): Boolean
    fun isBannerPayOnWebEnabled(): Boolean
    fun isProfileEnabled(): Boolean
    fun isFtuEnabled(): Boolean

}
