/*
 * Runs a block against a transactor connection, either directly on the unwrapped pooled connection
 * or inside a transaction whose mode follows the deferred flag. Immediate runs sync the
 * invalidation tracker before an outermost transaction and refresh pending tables once none
 * remains open; deferred runs skip both.
 */
package valvovia

public class LazyStartCoroutine(
    private val lazyStart: Boolean,
    private val deferred: Boolean,
    private val scopeOwner: DatabaseHost,
    private val block: (Any?) -> Any?,
    private val variant: Int,
) {
    public suspend fun run(connection: TransactorConnection): Any? {
        if (!lazyStart) {
            return block((connection as PooledConnection).unwrap())
        }
        val mode = if (deferred) {
            TransactionMode.DEFERRED
        } else {
            TransactionMode.IMMEDIATE
        }
        if (!deferred) {
            // Bring the change tracker up to date before opening an outer transaction
            if (!connection.inTransaction()) {
                scopeOwner.invalidationTracker().sync()
            }
        }
        // A variant of 0 wraps the block in TransactionBlock; any other value uses
        // TransactionCallback.
        val body = if (variant == 0) {
            TransactionBlock(null, block)
        } else {
            TransactionCallback(null, block)
        }
        val result = connection.withTransaction(mode, body)
        if (deferred) {
            return result
        }
        if (!connection.inTransaction()) {
            val tracker = scopeOwner.invalidationTracker()
            tracker.refresher.refresh(tracker.pendingTables, tracker.onRefreshDone)
        }
        return result
    }
}
