package valvovia

class AdsViewModel (
    accountManager: AccountManager,
    val adPlayerRouter: AdPlayerRouter,
    val analyticsSender: AnalyticsSender,
) : BaseViewModel() {

    /**
     * Throws ClassCastException unless accountManager is a DefaultAccountManager.
     */
    val loadingState = (accountManager as DefaultAccountManager).isLoadingState
}
