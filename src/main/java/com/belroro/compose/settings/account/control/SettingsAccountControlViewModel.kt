/*
 * Backs the account control settings screen by turning back, logout and delete actions into
 * navigation, dialogs and account calls. Deletion first loads already purchased products on the IO
 * dispatcher. It then builds a confirmation dialog whose message and store button depend on the
 * subscriptions found, and passes the chosen button to onDeleteDialogResult. Logout and deletion
 * share one order: dismiss the top dialog, run the account call on IO, dismiss all dialogs, then
 * open the main screen.
 */
package com.belroro.compose.settings.account.control

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsAccountControlViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    val resReader: ResourceReader,
    private val appLauncher: AppLauncher,
    private val billingRepository: BillingRepository,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    override fun needsUrlPath(): Boolean = true

    override fun onScreenTop() {
        // Sends a view event tagged with this screen's URL path.
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenContext.urlPath)
    }

    /**
     * Routes each screen action; back only closes the settings router and leaves account state
     * untouched.
     */
    fun accept(action: SettingsAccountControlAction) {
        when (action) {
            SettingsAccountControlAction.OnBackClick -> settingsRouter.close()
            SettingsAccountControlAction.OnLogoutClick -> logout()
            SettingsAccountControlAction.OnDeleteClick -> delete()
        }
    }

    fun delete() {
        viewModelScope.launch { showDeleteConfirmation() }
    }

    fun logout() {
        viewModelScope.launch { logoutAccount() }
    }

    /**
     * Only the data part of the repository result is read below; the fetch runs on IO so the main
     * thread is not blocked.
     */
    private suspend fun showDeleteConfirmation() {
        val voucherListResult =
            withContext(Dispatchers.IO) { billingRepository.getAlreadyPurchasedProducts() }

        val voucherList = voucherListResult.data
        // Keeps external-partner vouchers that grant ACCESS under a SUBSCRIPTION licence, keyed by
        // partner code; associate keeps one entry per code, so two such vouchers from the same
        // partner yield a single name.
        val partnersThatHoldGoogleSymbol = voucherList
            .filter { !it.tariff.isInternalPartner }
            .filter { it.type == PurchaseAccessType.ACCESS }
            .filter { it.tariff.licenseType == LicenseType.SUBSCRIPTION }
            .associate { it.tariff.partnerCode to it.tariff.partnerName }
        // Same filters for internal partners; only whether this map is empty matters below.
        val internalPartners = voucherList
            .filter { it.tariff.isInternalPartner }
            .filter { it.type == PurchaseAccessType.ACCESS }
            .filter { it.tariff.licenseType == LicenseType.SUBSCRIPTION }
            .associate { it.tariff.partnerCode to it.tariff.partnerName }

        // Only a Google Play subscription gets a label for the store button.
        val infoGoogle = if (partnersThatHoldGoogleSymbol.keys.contains("googleplay")) {
            resReader.getString(R.string.settings_account_control_delete_external_sub_text)
        } else ""
        // External subscriptions win: when both kinds exist, only the external warning appears.
        // Example: partners A and B put both names into one string, joined by the separator.
        val info =
            if (partnersThatHoldGoogleSymbol.isNotEmpty()) {
                resReader.getString(
                    R.string.settings_account_control_delete_external_sub,
                    partnersThatHoldGoogleSymbol.values.joinToString(" и ")
                )
            } else if (internalPartners.isNotEmpty()) {
                resReader.getString(R.string.settings_account_control_delete_internal_sub)
            } else ""

        // Clears any open dialogs so the confirmation is the only one on screen.
        dialogResolver.dismissAll()
        // Cancel is the positive button and does nothing; the store link is the negative one,
        // shown only for Google Play subscriptions; delete is the neutral one.
        dialogResolver.showChoiceDialog(
            title = resReader.getString(R.string.settings_account_control_delete_title),
            message = listOf(resReader.getString(R.string.settings_account_control_delete_subtitle), info)
                .filter { it.isNotBlank() }
                .joinToString("\n\n"),
            positive = resReader.getString(R.string.action_cancel),
            negative = infoGoogle,
            neutral = resReader.getString(R.string.action_delete),
            extra = null
        )
            .collectOnce(viewModelScope, ::onDeleteDialogResult)
    }

    /**
     * The cancel button matches no branch, so nothing runs for it here.
     */
    private fun onDeleteDialogResult(dr : TupleDialogResult) {
        when (dr.buttonId) {
            DialogInterface.BUTTON_NEUTRAL -> {
                // Launched on the main dispatcher so dialog and navigation calls stay on the main
                // thread; only the account call switches to IO.
                viewModelScope.launch(Dispatchers.Main) { deleteAccountAndExit() }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // Opens the store's subscription management page
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/account/subscriptions?package=com.example.app")
                }.also {
                    appLauncher.startChooser(it, "")
                }
            }
        }
    }

    /**
     * Navigation happens only after deleteAccount returns; if it throws, the dialogs stay and the
     * main screen is not opened.
     */
    private suspend fun deleteAccountAndExit() {
        dialogResolver.dismiss()
        withContext(Dispatchers.IO) { accountManager.deleteAccount() }
        dialogResolver.dismissAll()
        mainRouter.openMainScreen()
    }

    /**
     * Mirrors deleteAccountAndExit, with logout as the account call.
     */
    private suspend fun logoutAccount() {
        dialogResolver.dismiss()
        withContext(Dispatchers.IO) { accountManager.logout() }
        dialogResolver.dismissAll()
        mainRouter.openMainScreen()
    }

    companion object

}
