/*
 * Mode 0 builds and awaits an ad download plan from the resolver's metas. Any other mode destroys
 * the resolver's web views and cancels their coroutines.
 */
package valvovia

import kotlinx.coroutines.async

class WebViewDestroyer(val resolver: AdTagResolver, private val mode: Int) {
    suspend fun run(): Any {
        return when (mode) {
            0 -> {
                val metas = resolver.vastMetasFrom
                // A null result becomes EmptyAdResult, so run never returns null.
                IoDispatcher.async(
                    block = DownloadPlanBlock(
                        metas,
                        MetaSelectorBlock(2, 4, null),
                        null,
                        12
                    )
                ).await() ?: EmptyAdResult
            }
            else -> {
                if (!resolver.webViews.isActive) return Unit
                resolver.webViews.loadSuspending().forEach {
                    it.key.webView?.destroy()
                    FeatureTrace.cancel(it.key.coroutineContext, null)
                }
                Unit
            }
        }
    }
}
