/*
 * Exposes the account manager's loading state, read through a cast to DefaultAccountManager,
 * beside the injected ad player router and analytics sender.
 */
package valvovia

import com.belroro.utils.analytics.helper.AnalyticsHelper as AnalyticsSender
import valvovia.AuthSessionManager as AccountManager

class AdsViewModel (
    accountManager: AccountManager,
    val adPlayerRouter: AdPlayerRouter,
    val analyticsSender: AnalyticsSender,
) : BaseViewModel() {

    val loadingState = (accountManager as DefaultAccountManager).isLoadingState
}
