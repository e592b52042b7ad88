/*
 * Defers building on-screen error analytics metadata: the pin exception is captured now, and its
 * message becomes the error text when invoked.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

internal class SettingsPinCodeFragmentViewModelErrorMeta(
    val model: SettingsPinCodeFragmentViewModel,
    val exception: PinCodeException,
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        // A missing message yields empty text.
        return EventMeta.ErrorMeta(
            text = exception.message.orEmpty(),
            type = AnalyticsErrorType.OnScreen,
        )
    }
}
