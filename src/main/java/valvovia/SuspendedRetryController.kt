package valvovia

import com.belroro.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope

public class SuspendedRetryController(
    private val purchasesInteractor: FFBillingPluginImpl,
    private val preferencesStorage: MediaPlaybackManager,
    private val showLibraryIntent: AppNavigator,
    private val pboStrings: BlackBoxWrapper
) {

    /**
     * Keeps runs from overlapping; only one execute proceeds at a time.
     */
    private val isExecuting = AtomicBoolean(false)

    /**
     * Запускает сценарий повтора для приостановленной подписки; вызов во время уже идущего сценария пропускается.
     */
    public suspend fun execute(
        playbackId: Long,
        message: String
    ): ExecuteOutcome {
        // A call during a running scenario only calls close() and returns SkippedOutcome.
        if (!isExecuting.compareAndSet(false, true)) {
            showLibraryIntent.close()
            return SkippedOutcome
        }
        // The flag is reset on success and on any Throwable, cancellation included, so a failed
        // run never blocks later ones.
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
        showLibraryIntent.close()
        // With no usable subscription the dialog is still shown, its answer is ignored, and the
        // result is DoneOutcome.
        if (activeProduct == null) {
            showRetryDialog(message)
            return DoneOutcome
        }

        // Only a confirmed dialog launches the subscription flow.
        if (!showRetryDialog(message)) return SkippedOutcome
        return coroutineScope {
            activeProduct.launchSubscriptionFlow()
        }
    }

    private suspend fun showRetryDialog(message: String): Boolean {
        val title = pboStrings.formatString(R.string.pbo_error_suspended_retry_title)
        // A blank message falls back to the default retry text.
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
        val command = showLibraryIntent.sendEvent(
            text = finalMessage,
            positiveButton = confirmButton,
            negativeButton = cancelButton,
            title = title,
            image = null,
            animation = R.drawable.pbo_error_suspended_award,
            preventDismissing = true
        )
        val isConfirmed = DialogButtons.isConfirmed(command.firstKeyOrNull<NavigationEntry>()?.button())
        return isConfirmed
    }

    private suspend fun awaitSubscription(productId: Long): ProductTariff? {
        var productFound: ProductTariff? = null
        // Ids of zero or less skip the fetch. A product counts only with a non-blank URL and the
        // Subscription license type; fetch errors give null.
        if (productId > 0L) {
            val promisedProduct = purchasesInteractor.fetchProductByAccessId(productId)
            if (!promisedProduct.hasError()) {
                val tariff = (promisedProduct.data as ProductPayload).tariff()
                if (tariff.getUrl().isNotBlank() && tariff.getLicenseType() == PurchaseType.Subscription) {
                    productFound = tariff
                }
            }
        }
        return productFound
    }
}
