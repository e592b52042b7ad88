package callbacks.analytics

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeViewModel
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

/**
 * The meta of a wrong-PIN error event: the server's message, marked as shown on screen. It is
 * built only when the helper asks for it.
 */
internal class PinCodeErrorCallback(
    private val model: SettingsPinCodeViewModel,
    private val exception: PinCodeException,
    private val variant: Int
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> =
        EventMeta.ErrorMeta(text = exception.message, type = AnalyticsErrorType.OnScreen)
}
