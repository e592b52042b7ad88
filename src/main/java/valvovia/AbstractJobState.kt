/*
 * Base for a node that sits in a CancellableJob's state and can take itself out of it. It is
 * always active and never has children. The only shared state is the job field, which must be set
 * before completeChildren, parent or toString run. completeChildren reads the job's current state
 * and acts on it by compare-and-swap through UnsafeAccess. If that state is this node alone, it is
 * replaced with an empty active state. If the state is a list with children, this node's next link
 * is marked removed and the following node finishes the unlink.
 */
package valvovia

import sun.misc.Unsafe

abstract class AbstractJobState : JobSupport(), JobHandle, ChildList {
    final override val children: NodeList?
        get() = null

    final override val isActive: Boolean
        get() = true

    abstract fun handleException(exception: Throwable)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * completeChildren, parent and toString all read it.
     */
    lateinit var job: CancellableJob

    abstract val isCompleting: Boolean

    open val parent: AdListener
        get() = job

    /**
     * The method loops until one of its compare-and-swaps succeeds or the job's state shows there
     * is nothing left to do. Any other AbstractJobState in the state, or a state with no children
     * list, returns at once.
     */
    final override fun completeChildren() {
        val currentJob = job
        while (true) {
            val state = currentJob.currentState()
            if (state !is AbstractJobState) {
                if (state is ChildList && state.children != null) {
                    // This loop runs again when the compare-and-swap below loses because this
                    // node's next link has changed, so the successor is read anew.
                    while (true) {
                        val next = nextNode()
                        // If the successor is already a removed marker, or is this node itself,
                        // there is no live link to mark, so it returns.
                        if (next is RemovedNode) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as JobSupport
                        val unsafe: Unsafe = UnsafeAccess.unsafe
                        val removedRefOffset = JobSupport.removedRefOffset
                        // Reuses the marker cached in the successor's field and creates and stores
                        // one only when that field is null.
                        var removed = unsafe.getObjectVolatile(next, removedRefOffset) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(next)
                            unsafe.putObjectVolatile(next, removedRefOffset, removed)
                        }
                        // Unlink this node by replacing its next reference with the removed marker
                        do {
                            if (UnsafeAccess.unsafe.compareAndSwapObject(this, JobSupport.nextOffset, next, removed)) {
                                next.completeRemoval()
                                return
                            }
                        } while (UnsafeAccess.unsafe.getObjectVolatile(this, JobSupport.nextOffset) === next)
                    }
                }
                return
            }
            // Another single node holds the state, so this node is not the job's state and nothing
            // is reset.
            if (state !== this) {
                return
            }
            // The job's state is this single node: reset it to the empty active state
            do {
                // If the state changes to something else, the do-while ends and the outer loop
                // reads the state again and picks the matching branch.
                if (UnsafeAccess.unsafe.compareAndSwapObject(currentJob, CancellableJob.stateOffset, state, FeatureTrace.activeEmptyState)) {
                    return
                }
            } while (UnsafeAccess.unsafe.getObjectVolatile(currentJob, CancellableJob.stateOffset) === state)
        }
    }

    /**
     * Produces text such as SimpleName@hex[job@hex].
     */
    final override fun toString(): String = "${javaClass.getSimpleName()}@${getHexAddress(this)}[job@${getHexAddress(job)}]"
}
