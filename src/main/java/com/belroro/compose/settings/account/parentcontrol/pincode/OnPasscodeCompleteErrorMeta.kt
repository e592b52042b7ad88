package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

internal class OnPasscodeCompleteErrorMeta(
    private val model: SettingsPinCodeFragmentViewModel,
    private val e: PinCodeException
) {
    /**
     * Marks the error as on-screen; a null exception message is sent as empty text.
     */
    operator fun invoke() =
        EventMeta.Companion.ErrorMeta(text = e.message.orEmpty(), type = AnalyticsErrorType.OnScreen)
}
