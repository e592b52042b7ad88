/*
 * Suspends until block's fetch returns, then hands back that value.
 */
package valvovia

suspend fun <T> DeferredInvoker(block: StreamApiHolder<T>, scope: ListenerHolder): T {
    return block.fetch()
}
