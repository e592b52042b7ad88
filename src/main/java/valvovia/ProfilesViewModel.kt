/*
 * Maps the account list into a LoadingProfilesState of users and the current account, and reports
 * a VIEW event with the current session from onScreenTop.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import cloud.galvenor.mobile_sdk.models.EventType
import kotlinx.coroutines.flow.map
import com.belroro.base.BaseViewModel

class ProfilesViewModel (
    accountManager: AccountManager,
    val adPlayerRouter: AdPlayerRouter,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    override val isEnabled = true

    /**
     * The current account is passed only when more than one account exists; with a single account
     * it is null.
     */
    val flowMapper = (accountManager as DefaultAccountManager).accounts.map { accounts ->
        LoadingProfilesState(accounts.map { it.user }, accounts.find { it.id == accountManager.currentAccount?.id }.takeIf { accounts.size > 1 })
    }

    override fun onScreenTop() {
        analytics.trackEvent(EventType.VIEW, SessionId.current())
    }
}
