package valvovia

import timber.log.Timber

/** Tree that hands every call on to all planted trees. */
internal class ForwardingTree : Timber.Tree() {
    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.forest().forEach { it.i(t, message, *args) }
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.forest().forEach { it.w(t, message, *args) }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only i, w and e are forwarded, so any call that reaches log here throws.
        throw AssertionError()
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.forest().forEach { it.e(t, message, *args) }
    }

    /** Add a new logging tree.  */
    fun plant(tree: Timber.Tree) {
        // Planting this tree into itself would make every forwarded call loop back forever.
        require(tree !== this) { "Cannot plant Timber into itself." }
        // Timber adds the tree under its lock and replaces its snapshot array, so callers
        // iterating without the lock see a whole snapshot.
        Timber.plant(tree)
    }

    fun tag(tag: String) {
        // Sets the one-shot tag on every planted tree.
        Timber.tag(tag)
    }
}
