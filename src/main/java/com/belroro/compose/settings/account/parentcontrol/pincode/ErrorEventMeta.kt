/*
 * Builds the analytics metadata for a pin-code error as an on-screen error. Its text is the
 * exception message, or an empty string when the message is null.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

internal class ErrorEventMeta(
    private val model: SettingsPinCodeFragmentViewModel,
    private val e: PinCodeException
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return EventMeta.ErrorMeta(
            text = e.message.orEmpty(),
            type = AnalyticsErrorType.OnScreen
        )
    }
}
