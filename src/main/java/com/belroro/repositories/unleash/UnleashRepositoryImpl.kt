/*
 * Answers feature-toggle questions by delegating to an injected Unleash client, using the flag
 * names held in the companion object. The boolean checks pass a name to isEnabled, while
 * getUpdateAppToggle instead reads the variant of the update flag and copies its enabled state and
 * its payload type and value into a ToggleWithPayload.
 */
package com.belroro.repositories.unleash

import com.belroro.entity.ToggleWithPayload
import com.belroro.repositories.models.Payload
import io.getunleash.android.DefaultUnleash
import javax.inject.Inject

class UnleashRepositoryImpl @Inject constructor(private val unleash: DefaultUnleash) :
    UnleashRepository {

    /**
     * Asks the client to refresh toggles now; whatever it returns is passed through unchanged.
     */
    override fun refreshToggles() = unleash.refreshTogglesNow()

    /**
     * A variant without a payload still yields a ToggleWithPayload carrying Payload.EMPTY, so
     * callers never handle a null payload.
     */
    override fun getUpdateAppToggle() = unleash.getVariant(ANDROID_UPDATE_APP)
        .let { variantDefinition ->
            ToggleWithPayload(
                enabled = variantDefinition.enabled,
                payload = variantDefinition.payload?.let { payload ->
                    Payload(
                        type = payload.type,
                        value = payload.value
                    )
                } ?: Payload.EMPTY
            )
        }

    override fun isInpayOnGmsEnabled() = unleash.isEnabled(ANDROID_ENABLE_INPAY_ON_GMS)

    override fun isBannerPayOnWebEnabled() = unleash.isEnabled(ANDROID_ENABLE_BANNER_PAY_ON_WEB)

    override fun isProfileEnabled() = unleash.isEnabled(ANDROID_ENABLE_PROFILE)

    /** The first-run (FTU) screen after a purchase made while signing up; off unless the server sends it. */
    override fun isFtuEnabled() = unleash.isEnabled(ANDROID_ENABLE_FTU)

    companion object {

        private const val ANDROID_ENABLE_INPAY_ON_GMS = "android-enable-inpay-on-gms"
        private const val ANDROID_UPDATE_APP = "android-update-app"
        private const val ANDROID_ENABLE_BANNER_PAY_ON_WEB = "android-enable-banner-pay-on-web"
        private const val ANDROID_ENABLE_PROFILE = "android-enable-profile"
        private const val ANDROID_ENABLE_FTU = "android-enable-ftu"

    }

}
