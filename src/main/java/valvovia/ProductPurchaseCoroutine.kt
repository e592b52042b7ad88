/*
 * Suspending entry point that passes its input, scope and callbacks unchanged to
 * AdSourceLoader.runProductPurchase.
 */
package valvovia

import com.dorsaren.sdk.dto.PlayerRequest


public suspend fun ProductPurchaseCoroutine(
    input: MediaSourceHandle,
    coroutineScope: CoroutineScope2,
    onTimeoutErrorBlock: PlayerRequest,
    onPurchaseErrorBlock: (Any) -> Unit,
    onPurchaseSuccessBlock: (Any?) -> Unit,
    onSubscribeSuccessBlock: SubscribeSuccessHandler,
    onNavigateLoginBlock: (Any?) -> Unit,
) {
    // The result is discarded, and this function returns when the call returns.
    AdSourceLoader.runProductPurchase(
        input,
        coroutineScope,
        onTimeoutErrorBlock,
        onPurchaseErrorBlock,
        onPurchaseSuccessBlock,
        onSubscribeSuccessBlock,
        onNavigateLoginBlock,
    )
}
