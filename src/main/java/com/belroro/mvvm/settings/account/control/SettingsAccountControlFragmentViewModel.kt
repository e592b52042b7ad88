/*
 * Drives the account-control settings screen, offering logout and account deletion. Both actions
 * show a loading indicator through the dialog resolver, run the account manager call on the IO
 * dispatcher, then hide the indicator and open the main screen. Deletion first reads already
 * purchased products, splits active subscriptions into external and internal partners, and builds
 * the dialog's subscription text and optional third button from them. The private showDialog
 * extension picks a bottom sheet or a regular dialog fragment, fills its arguments bundle and
 * returns the fragment's result LiveData. The delete flow observes that LiveData to confirm
 * deletion or open store subscriptions.
 */
package com.belroro.mvvm.settings.account.control

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.BottomSheetDeleteAccountDialogFragment
import com.belroro.dialogs.DeleteAccountDialogFragment
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogResolverImpl
import com.belroro.dialogs.TupleDialogResult
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Модель данных фрагмента управления аккаунтом.
 *
 * @property router Навигация по настройкам
 * @property mainRouter Главная навигация
 * @property accountManager Управление аккаунтом
 * @property dialogResolver Управление диалогами отображения
 * @property resReader Справочник ресурсов
 * @property appLauncher Запуск внешних приложений
 * @property billingRepository Репозиторий платежей
 */
class SettingsAccountControlFragmentViewModel @Inject constructor(
    val router: SettingsRouter,
    private val mainRouter: MainRouter,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val appLauncher: AppLauncher,
    private val billingRepository: BillingRepository
) : BaseViewModel() {

    /**
     * REQUEST_CODE is written under ARGS_REQUEST_CODE into both dialog variants' bundles.
     */
    companion object {
        /** Код запроса диалога удаления аккаунта */
        private const val REQUEST_CODE = 0
    }

    /**
     * Loading stays visible until logout on IO returns, because the main-dispatcher coroutine
     * suspends in withContext before hiding it and navigating.
     */
    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            dialogResolver.showLoading()
            withContext(Dispatchers.IO) {
                accountManager.logout()
            }
            dialogResolver.hideLoading()
            mainRouter.openMainScreen()
        }
    }

    fun delete() {
        // Loading is shown before the coroutine starts, so it is visible during the purchase query
        // and the string building. It is hidden only once both messages are ready.
        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.Main) {
            // The purchase query runs on IO, and its data list is read twice below, once per
            // partner group.
            val alreadyPurchasedProducts = withContext(Dispatchers.IO) {
                billingRepository.getAlreadyPurchasedProducts()
            }

            // External-partner subscriptions are ACCESS purchases with a SUBSCRIPTION licence
            // whose tariff is not internal. associateBy keys by partner code, so two purchases
            // with the same code collapse into one entry and the later purchase's name wins.
            val subscribedPartners = alreadyPurchasedProducts.data
                .filter { purchase ->
                    !purchase.tariff.isInternalPartner
                            && purchase.type == PurchaseAccessType.ACCESS
                            && purchase.tariff.licenseType == LicenseType.SUBSCRIPTION
                }
                .associateBy({ purchase -> purchase.tariff.partnerCode }, { purchase -> purchase.tariff.partnerName })

            // The filter matches the one above except that it keeps internal-partner tariffs. Only
            // this map's emptiness is used later.
            val subscribedInternalPartners = alreadyPurchasedProducts.data
                .filter { purchase ->
                    purchase.tariff.isInternalPartner
                            && purchase.type == PurchaseAccessType.ACCESS
                            && purchase.tariff.licenseType == LicenseType.SUBSCRIPTION
                }
                .associateBy({ purchase -> purchase.tariff.partnerCode }, { purchase -> purchase.tariff.partnerName })

            // The negative button text is set only when an external subscription is keyed by the
            // literal partner code "googleplay".
            val hasSubscribedGooglePlay = subscribedPartners.keys.contains("googleplay")
            val negativeBtnName = if (hasSubscribedGooglePlay) {
                resReader.getString(R.string.profile_delete_dialog_subscription_stop_description)
            } else {
                ""
            }

            // External partners take precedence. When both maps are non-empty, only the external
            // message is built and the internal text is ignored.
            val subscriptionsMessage =
                if (subscribedPartners.isNotEmpty()) {

                    // With partner names A and B, the format argument becomes "A и B". A single
                    // partner yields just its name.
                    val partnersNames = subscribedPartners.values.joinToString(separator = " и ")
                    resReader.getString(R.string.profile_delete_dialog_subscriptions_description, partnersNames)
                } else if (subscribedInternalPartners.isNotEmpty()) {
                    resReader.getString(R.string.profile_delete_dialog_subscriptions_huawei_description)
                } else {
                    ""
                }

            dialogResolver.hideLoading()

            // A null request bundle is forwarded and stored under ARGS_REQUEST_BUNDLE.
            val args: Bundle? = null
            dialogResolver.showDialog(
                title = resReader.getString(R.string.profile_delete_dialog_title),
                message = resReader.getString(R.string.profile_delete_dialog_message, *emptyArray<Any>()),
                subscriptionsMessage = subscriptionsMessage,
                positiveBtnName = resReader.getString(R.string.no),
                neutralBtnName = resReader.getString(R.string.yes),
                negativeBtnName = negativeBtnName,
                systemUiVisibility = false,
                args = args
            ).observeForever { result ->
                // Нейтральная кнопка подтверждает удаление, отрицательная открывает подписки в Google Play
                if (result.buttonId == DialogInterface.BUTTON_NEUTRAL) {
                    // A neutral click runs deletion the same way as logout: loading, account
                    // deletion on IO, hide loading, then open the main screen.
                    viewModelScope.launch(Dispatchers.Main) {
                        dialogResolver.showLoading()
                        withContext(Dispatchers.IO) {
                            accountManager.deleteAccount()
                        }
                        dialogResolver.hideLoading()
                        mainRouter.openMainScreen()
                    }
                } else if (result.buttonId == DialogInterface.BUTTON_NEGATIVE) {
                    // A negative click opens the store's subscription management page through an
                    // ACTION_VIEW intent handed to the app launcher.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/account/subscriptions?package=com.example.app")
                    appLauncher.launch("", intent)
                }
            }
        }
    }

    /**
     * Показывает диалог удаления аккаунта и возвращает результат нажатия кнопок.
     */
    private fun DialogResolver.showDialog(
        title: String?,
        message: String,
        subscriptionsMessage: String,
        positiveBtnName: String,
        negativeBtnName: String?,
        neutralBtnName: String?,
        args: Bundle?,
        systemUiVisibility: Boolean
    ): MutableLiveData<TupleDialogResult> {
        // The resolver's helper holds the current activity. The bottom sheet is used only on a
        // phone with a current activity; every other case uses the regular dialog, which is shown
        // only when there is a current activity to hold it.
        val currentActivityHelper = (this as DialogResolverImpl).helper
        // The cast requires the resolver to be a DialogResolverImpl. Any other implementation
        // throws ClassCastException here.
        val hasCurrentActivity = currentActivityHelper.getCurrentActivity() != null
        // The device type is read from the current activity. Every type other than TABLET counts
        // as a phone.
        val isBottomSheet = hasCurrentActivity &&
            DeviceHelper.getDeviceType(currentActivityHelper.getCurrentActivity()!!) != DeviceType.TABLET
        return if (isBottomSheet && hasCurrentActivity) {
            val fragmentManager = currentActivityHelper.getCurrentActivity()?.supportFragmentManager!!
            // Any bottom sheet already shown is dismissed first, so a repeated delete call does
            // not stack sheets.
            BottomSheetDeleteAccountDialogFragment.dismiss(fragmentManager)
            val fragment = BottomSheetDeleteAccountDialogFragment()
            fragment.retainInstance = true
            val bundle = Bundle()
            bundle.putInt("ARGS_REQUEST_CODE", REQUEST_CODE)
            bundle.putString("ARGS_TITLE", title)
            bundle.putString("ARGS_MESSAGE", message)
            bundle.putString("ARGS_SUBSCRIPTIONS", subscriptionsMessage)
            bundle.putString("ARGS_POSITIVE_BUTTON_TEXT", positiveBtnName)
            bundle.putString("ARGS_NEGATIVE_BUTTON_TEXT", negativeBtnName)
            bundle.putString("ARGS_NEUTRAL_BUTTON_TEXT", neutralBtnName)
            bundle.putBundle("ARGS_REQUEST_BUNDLE", args)
            bundle.putBoolean("ARGS_SYSTEM_UI_VISIBILITY", systemUiVisibility)
            // Both variants are built as non-cancelable, so the user has to press a button.
            bundle.putBoolean("ARGS_IS_CANCELABLE", false)
            fragment.arguments = bundle

            // A failure in show is only logged. The result LiveData is still returned, so the
            // caller keeps observing a sheet that may not be on screen.
            try {
                fragment.show(fragmentManager, BottomSheetDeleteAccountDialogFragment.TAG)
            } catch (e: Exception) {
                Timber.e(e, BottomSheetDeleteAccountDialogFragment.TAG)
            }
            fragment.resultLiveData
        } else {
            // Without an activity the fragment manager is null, and both the dismiss and the show
            // are skipped.
            val fragmentManager = currentActivityHelper.getCurrentActivity()?.supportFragmentManager
            fragmentManager?.let { DeleteAccountDialogFragment.dismissDialog(it) }
            val fragment = DeleteAccountDialogFragment()
            fragment.retainInstance = true
            val bundle = Bundle()
            bundle.putInt("ARGS_REQUEST_CODE", REQUEST_CODE)
            bundle.putString("ARGS_TITLE", title)
            bundle.putString("ARGS_SUBSCRIPTIONS", subscriptionsMessage)
            bundle.putString("ARGS_MESSAGE", message)
            bundle.putString("ARGS_POSITIVE_BUTTON_TEXT", positiveBtnName)
            bundle.putString("ARGS_NEGATIVE_BUTTON_TEXT", negativeBtnName)
            bundle.putString("ARGS_NEUTRAL_BUTTON_TEXT", neutralBtnName)
            bundle.putBundle("ARGS_REQUEST_BUNDLE", args)
            bundle.putBoolean("ARGS_SYSTEM_UI_VISIBILITY", systemUiVisibility)
            bundle.putBoolean("ARGS_IS_CANCELABLE", false)
            fragment.arguments = bundle

            try {
                fragmentManager?.let { fragment.show(it, DeleteAccountDialogFragment.TAG) }
            } catch (e: Exception) {
                Timber.e(e, DeleteAccountDialogFragment.TAG)
            }
            // The fragment's LiveData is returned even if nothing was shown, so the delete flow's
            // observer stays attached to it.
            fragment.resultLiveData
        }
    }
}
