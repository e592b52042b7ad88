package valvovia

import timber.log.Timber

/** Tree that hands every call on to all planted trees. */
internal class ForwardingTree : LogTree() {
    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.c.forEach { it.i(t, message, *args) }
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.c.forEach { it.w(t, message, *args) }
    }

    override fun log(priority: Int, tag: String?, message: String) {
        // Only i, w and e are forwarded, so any call that reaches log here throws.
        throw AssertionError()
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.c.forEach { it.e(t, message, *args) }
    }

    /** Add a new logging tree.  */
    fun plant(tree: LogTree) {
        // Planting this tree into itself would make every forwarded call loop back forever.
        require(tree !== this) { "Cannot plant Timber into itself." }
        synchronized(Timber.b) {
            Timber.b.add(tree)
            // A fresh array replaces c, so callers iterating without the lock see a whole
            // snapshot.
            Timber.c = Timber.b.toTypedArray()
        }
    }

    fun tag(tag: String) {
        for (tree in Timber.c) {
            tree.tag.set(tag)
        }
    }
}
