package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

internal class OnPasscodeComplete4_3_1(
    private val model: SettingsPinCodeFragmentViewModel,
    private val e: PinCodeException
) {
    /**
     * Marks the error as on-screen; the exception message, possibly null, is passed unchanged.
     */
    operator fun invoke() =
        EventMeta.Companion.ErrorMeta(message = e.message, type = AnalyticsErrorType.OnScreen)
}
