/*
 * Runs a retry flow for a suspended subscription, and only one run is allowed at a time. The run
 * looks the product up, hides the loading indicator and shows a non-cancelable dialog. Only a
 * confirmed dialog for a found subscription tariff opens the purchase screen through
 * preferencesStorage. A shared AtomicBoolean marks a run as in progress and is cleared when the
 * run returns or throws.
 */
package valvovia

import com.belroro.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import com.belroro.dialogs.DialogResolver as AppNavigator
import com.belroro.repositories.billing.BillingRepository as FFBillingPluginImpl
import com.belroro.repositories.models.ProductPurchaseData as ProductPayload
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter as MediaPlaybackManager
import com.belroro.utils.ResourceReader as BlackBoxWrapper
import kotlinx.coroutines.flow.first

public class SuspendedRetryController(
    private val purchasesInteractor: FFBillingPluginImpl,
    private val preferencesStorage: MediaPlaybackManager,
    private val showLibraryIntent: AppNavigator,
    private val pboStrings: BlackBoxWrapper
) {

    /**
     * Set by compareAndSet when a run starts and reset on both the normal and the exceptional exit
     * of execute, so a failed run does not block later calls.
     */
    private val isExecuting = AtomicBoolean(false)

    /**
     * Запускает сценарий повтора для приостановленной подписки; вызов во время уже идущего сценария пропускается.
     */
    public suspend fun execute(
        playbackId: Long,
        message: String
    ): ExecuteOutcome {
        // A call arriving while the flag is set still hides the loading indicator, then returns
        // SkippedOutcome without looking anything up or showing a dialog.
        if (!isExecuting.compareAndSet(false, true)) {
            showLibraryIntent.hideLoading()
            return SkippedOutcome
        }
        return try {
            handleSubscription(playbackId, message).also {
                isExecuting.set(false)
            }
        } catch (error: Throwable) {
            isExecuting.set(false)
            throw error
        }
    }

    private suspend fun handleSubscription(
        productId: Long,
        message: String
    ): ExecuteOutcome {
        val activeProduct = awaitSubscription(productId)
        showLibraryIntent.hideLoading()
        // With no usable tariff the dialog is still shown, but its answer is ignored and
        // DoneOutcome is returned; with a tariff, any press other than confirm yields
        // SkippedOutcome.
        if (activeProduct == null) {
            showRetryDialog(message)
            return DoneOutcome
        }

        if (!showRetryDialog(message)) return SkippedOutcome
        return coroutineScope {
            activeProduct.launchSubscriptionFlow()
        }
    }

    private suspend fun showRetryDialog(message: String): Boolean {
        val title = pboStrings.getString(R.string.pbo_error_suspended_retry_title)
        // A blank message, whether empty or all spaces, is replaced by the default retry message
        // resource.
        val finalMessage = if (message.isBlank()) {
            pboStrings.getString(R.string.pbo_error_suspended_retry_message)
        } else {
            message
        }
        val confirmButton = PositiveDialogButton(
            text = pboStrings.getString(R.string.pbo_error_suspended_retry_btn_renew)
        )
        val cancelButton = Neutral(
            text = pboStrings.getString(R.string.pbo_btn_close)
        )
        // first() on the returned flow suspends until its first result arrives, and only that
        // result's buttonId is compared.
        val command = showLibraryIntent.showDialogWithIcon(
            message = finalMessage,
            positive = confirmButton.text,
            negative = cancelButton.text,
            title = title,
            icon = R.drawable.pbo_error_suspended_award,
            isCancelable = false
        )
        // The dialog reports the pressed button's id; only the confirm button (id -1) confirms.
        val isConfirmed = command.first().buttonId == confirmButton.id
        return isConfirmed
    }

    private suspend fun awaitSubscription(productId: Long): ProductTariff? {
        var productFound: ProductTariff? = null
        // Ids of 0 or below return null without querying purchasesInteractor; otherwise the tariff
        // is kept only when the lookup has no error, its url is not blank and its license type is
        // SUBSCRIPTION.
        if (productId > 0L) {
            val promisedProduct = purchasesInteractor.getProductByAccessId(productId)
            if (!promisedProduct.hasError()) {
                val tariff = (promisedProduct.data as ProductPayload).tariff
                if (tariff.url.isNotBlank() && tariff.licenseType == LicenseType.SUBSCRIPTION) {
                    productFound = tariff
                }
            }
        }
        return productFound
    }

    /**
     * Opens the payment form of this tariff (its URL marks a form payment), as the form billing
     * does when it launches a purchase: the sku details carry the tariff's product id.
     */
    private fun ProductTariff.launchSubscriptionFlow(): ExecuteOutcome {
        preferencesStorage.openPurchaseSku(skuDetails.copy(productId = productId.toString()))
        return ConfirmationAccepted
    }
}
