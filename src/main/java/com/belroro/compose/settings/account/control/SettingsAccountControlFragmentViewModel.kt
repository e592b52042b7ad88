/*
 * Drives the account-control settings screen: it records a view event on resume, routes back,
 * logout and delete actions, and runs logout and account deletion on the IO dispatcher between
 * showLoading and hideLoading before closing the main router. Deletion first loads the already
 * purchased products to build the text of a confirmation dialog. It then waits for one button
 * press on that dialog and either deletes the account or opens a store subscriptions page.
 */
package com.belroro.compose.settings.account.control

import com.belroro.R

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsAccountControlFragmentViewModel @Inject constructor(
    private val router: SettingsRouter,
    private val mainRouter: MainRouter,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val appLauncher: AppLauncher,
    private val billingRepository: BillingRepository,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    /**
     * Sends a VIEW event tagged with the analytics context's URL path each time the screen
     * resumes.
     */
    override fun onResumed() {
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, analyticsContext.urlPath)
    }

    /**
     * Back closes only the settings router, while logout and delete both end by closing the main
     * router.
     */
    fun accept(action: SettingsAccountControlAction) {
        when (action) {
            SettingsAccountControlAction.OnBackClick -> router.close()
            SettingsAccountControlAction.OnLogoutClick -> logout()
            SettingsAccountControlAction.OnDeleteClick -> delete()
        }
    }

    fun logout() {
        // hideLoading and mainRouter.close run only after accountManager.logout returns from the
        // IO dispatcher.
        viewModelScope.launch {
            dialogResolver.showLoading()
            withContext(Dispatchers.IO) { accountManager.logout() }
            dialogResolver.hideLoading()
            mainRouter.close()
        }
    }

    fun delete() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@SettingsAccountControlFragmentViewModel.billingRepository.getAlreadyPurchasedProducts()
            }
            val purchases = result.data
            // Keeps active subscription-type access purchases from partners that are not internal,
            // keyed by partner code; if two purchases share a code, the later one's name wins.
            val googleSubscriptions = purchases.filter { !it.tariff.isInternalPartner && it.type == PurchaseAccessType.ACCESS && it.tariff.licenseType == LicenseType.SUBSCRIPTION }.associate { it.tariff.partnerCode to it.tariff.partnerName }
            // The same filter for internal partners; only whether it is empty matters below.
            val huaweiSubscriptions = purchases.filter { it.tariff.isInternalPartner && it.type == PurchaseAccessType.ACCESS && it.tariff.licenseType == LicenseType.SUBSCRIPTION }.associate { it.tariff.partnerCode to it.tariff.partnerName }
            // The store hint is non-empty only when a non-internal subscription has the partner
            // code "googleplay"; otherwise an empty string is passed as the negative label.
            val googleMessage = if (googleSubscriptions.keys.contains("googleplay")) {
                resReader.getString(R.string.profile_delete_dialog_subscription_stop_description)
            } else {
                ""
            }
            // Non-internal subscriptions take priority: with partner names A and B, their names
            // are joined into the message even if internal ones also exist; the internal-only text
            // is used only when the first map is empty.
            val subscriptions = if (googleSubscriptions.isNotEmpty()) {
                resReader.getString(R.string.profile_delete_dialog_subscriptions_description, googleSubscriptions.values.joinToString(" и "))
            } else if (huaweiSubscriptions.isNotEmpty()) {
                resReader.getString(R.string.profile_delete_dialog_subscriptions_huawei_description)
            } else {
                ""
            }
            dialogResolver.hideLoading()
            // The message goes through the formatting overload with no format arguments
            dialogResolver.showChoiceDialog(
                title = resReader.getString(R.string.profile_delete_dialog_title),
                message = resReader.getString(R.string.profile_delete_dialog_message, *emptyArray<Any>()),
                positive = resReader.getString(R.string.no),
                negative = googleMessage,
                neutral = resReader.getString(R.string.yes),
                extra = subscriptions
            ).collectOnce(viewModelScope) { dialogResult ->
                when (dialogResult.buttonId) {
                    // The neutral button carries the "yes" label, so it is the one that starts
                    // deletion, while positive carries "no" and does nothing.
                    DialogInterface.BUTTON_NEUTRAL -> viewModelScope.launch(Dispatchers.Main) {
                        dialogResolver.showLoading()
                        withContext(Dispatchers.IO) { accountManager.deleteAccount() }
                        dialogResolver.hideLoading()
                        mainRouter.close()
                    }
                    // The negative button opens the store's subscription management page for this
                    // package through a view intent.
                    DialogInterface.BUTTON_NEGATIVE -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://play.google.com/store/account/subscriptions?package=com.belroro")
                        appLauncher.launch("", intent)
                    }
                }
            }
        }
    }

    companion object
}
