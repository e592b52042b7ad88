package valvovia

/**
 * Exposes a lock plus an atomic counter; reads and increments go through the atomic holder and
 * never take the lock.
 */
class LockedCounter(name: String) : CounterApi {
    val context = FlowOperator(2, FlowSourceBlock(2, 1, null))
    val mutex = MutationLock()
    val counter = AtomicIntHolder(0)

    override val updates: ValueFlow
        get() = context

    // Runs the block only trying to take the lock; the block learns whether it got it.
    override suspend fun <T> tryWithLock(block: suspend (Boolean) -> T): T {
        val lock = mutex
        val locked = lock.tryLock()
        try {
            return block(locked)
        } finally {
            // The block runs whether or not tryLock succeeded, so only a lock actually taken is
            // released.
            if (locked) {
                lock.unlock(null)
            }
        }
    }

    override suspend fun <T> withLock(block: suspend () -> T): T {
        val lock = mutex
        // lock() sits outside try, so a failed or cancelled acquire never reaches the unlock in
        // finally.
        lock.lock()
        try {
            return block.invoke()
        } finally {
            lock.unlock(null)
        }
    }

    override fun increment(token: CounterToken): Any {
        // Returns the value after the increment; the token is not used.
        return Integer(counter.value.incrementAndGet())
    }

    override suspend fun currentValue(): Any {
        return Integer(counter.value.get())
    }
}
