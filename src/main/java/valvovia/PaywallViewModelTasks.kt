/*
 * Requests a trial through the request executor and writes the outcome into the paywall UI state.
 * Success sets a congratulations marker and returns early. Failure builds localized text from the
 * event's trial days and voucher code and switches the layout to access-expired.
 */
package valvovia

import com.belroro.R
import kotlinx.coroutines.flow.update

/**
 * Requests access for [event]. When it is granted, a short confirmation is shown;
 * otherwise the paywall switches to the access-expired content.
 */
internal suspend fun PaywallViewModel.accessExpiredState(event: Tagged) {
    val result = requestExecutor.execute { requestTrial(event) }
    if (result.isSuccess) {
        _uiState.update { state ->
            state.copy(paywallCongrats = AccessGrantedCongrats(config is AuthConfig, true))
        }
        return
    }
    // A ProductConfig gets the first continue label; any other config gets the alternate one.
    val buttonText = if (config is ProductConfig) {
        resourceProvider.getString(R.string.suitable_product_btn_continue)
    } else {
        resourceProvider.getString(R.string.suitable_product_btn_continue1)
    }
    // This path requires the event to be a GetTrialClick; any other Tagged fails the cast.
    val trialClick = event as GetTrialClick
    // trialDays both picks the plural form and fills the first format slot; voucherCode fills the
    // second.
    val expiredText = resourceProvider.getQuantityString(
        R.plurals.cis_paywall_access_expired,
        trialClick.trialDays,
        trialClick.trialDays,
        trialClick.voucherCode,
    )
    _uiState.update { state ->
        val isAnon = config is AuthConfig && state.userId.isNullOrEmpty()
        state.copy(
            paywallPackages = PaywallLayout.ACCESS_EXPIRED,
            paywallCongrats = PaywallCongrats(
                title = resourceProvider.getString(R.string.cis_paywall_access_title),
                description = expiredText,
                bottomNoteText = buttonText,
                shouldShowSeeOurPlans = isAnon,
                seeOurPlansText = loadSeeOurPlansText(),
            )
        )
    }
}
