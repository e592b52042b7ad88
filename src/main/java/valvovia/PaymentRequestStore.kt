/*
 * Starts a payment through the provider stored under a fixed key, or emits a failure result when
 * that key has no provider. fields merges the local failure flow with every provider's event flow
 * into one stream.
 */
package valvovia

import kotlin.collections.CollectionsKt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge

class PaymentRequestStore(
    private val pendingPaymentType: PaymentProviderMap, externalElement: LazyConfigHolder
) {

    /**
     * The one extra buffer slot lets emit return without suspending while a collector is still
     * handling the previous result.
     */
    private val requestData = MutableSharedFlow<PaymentResult>(extraBufferCapacity = 1)

    private val gatewayDataImportToExport =
        lazy { PaymentGateway(externalElement) }

    private val fields =
        merge(CollectionsKt.g0(requestData, pendingPaymentType.values
            .map { it.events }))

    suspend fun emitRequest(payment: PaymentRequest) {
        // Creates the gateway before a provider is looked up.
        gatewayDataImportToExport.value

        val handler = pendingPaymentType["payture"]
        if (handler != null) {
            handler.currentRequest = payment
            // Status updates are collected in the handler's own scope. The new job replaces
            // whatever job the handler held before.
            handler.statusJob =
                StatusFlow(handler.client.statusUpdates, PaymentStatusCollector(handler), 2)
                    .launchIn(handler.scope)
            handler.store.dispatch(StartPaymentAction(toPaymentData(handler.currentRequest)), false)
            return
        }

        requestData.emit(PaymentResult(toFailure(payment)))
    }

}
