/*
 * Runs a bound zero-argument call whose receiver is passed up to zn6, choosing one of eight
 * branches by kind and casting the receiver to the type that branch needs. The branches cover
 * SDK-gated view calls, parsing held text, two thread checks, resyncing focus event nodes with the
 * active target, reading a value, launching work from a view model, and shutting down a connection
 * client.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.LayoutNode
import com.belroro.compose.general.GeneralViewModel
import java.io.Closeable
import androidx.media3.common.C

/**
 * Bound function reference whose [kind] selects which call is made on the receiver.
 */
class ScopedAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : zn6(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    /**
     * Each branch casts with as, so a receiver of the wrong type throws ClassCastException instead
     * of returning null.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val view = receiver as View
                var result: Any? = null
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    c6.d(view)
                }
                // From API 29 a non-null p19.c(view) goes with the view to knh.I; below 29, or
                // when it is null, null is returned.
                if (sdkInt >= 29) {
                    val session = p19.c(view)
                    if (session != null) {
                        result = knh.I(session, view)
                    }
                }
                return result
            }
            1 -> {
                val source = (receiver as TextSourceHolder).textSource
                val value = source.text.value
                // An empty string counts as no text, so nothing is parsed and the branch returns
                // an empty string.
                val text = if (value.length <= 0) null else value
                var result: Any? = null
                if (text != null) {
                    result = TextSource.parse(source, text).result().value()
                }
                // A parse whose value is null also maps to the empty string, so this branch never
                // returns null.
                return result ?: ""
            }
            2 -> {
                receiver as pm2
                val threadName = Thread.currentThread().name
                return threadName.startsWith("Firebase Background Thread #")
            }
            3 -> {
                receiver as pm2
                // True on any thread other than the main looper's thread.
                return !Looper.getMainLooper().isCurrentThread
            }
            4 -> {
                val manager = receiver as rf6
                val focusTargets = manager.c
                val focusEventNodes = manager.d
                val focusOwner = manager.a
                val activeTarget = focusOwner.g()
                // No active target: every node still in the event-node set becomes Inactive before
                // the sets are cleared below.
                if (activeTarget == null) {
                    // Walk the occupied slots of the set and mark each node inactive.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // Each long in metadata packs eight one-byte slot entries; only longs 0 to
                    // size - 2 are scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 at lastIndex:
                                // with lastIndex 2, i = 0 or 1 gives a negative difference whose
                                // inv() ushr 31 is 0, while i = 2 gives (-1) ushr 31 = 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A low byte below 128 marks an occupied slot whose element
                                    // sits at i * 8 + j; shifting by 8 brings the next byte down.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as kf6).A(mg6.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeTarget.o) {
                    // When c(activeTarget) is true, a1() runs on the target before its state is
                    // read.
                    if (focusTargets.c(activeTarget)) {
                        activeTarget.a1()
                    }
                    val focusState = activeTarget.Z0()
                    if (!activeTarget.b.o) {
                        oj7.b("visitAncestors called on an unattached node")
                    }
                    var node: tk9? = activeTarget.b
                    var layoutNode: LayoutNode? = zb0.R(activeTarget)
                    var activeCount = 0
                    while (layoutNode != null) {
                        // Only layout nodes whose chain head at G.g shares bits with 0x1400 have
                        // their chain walked.
                        if (((layoutNode.G.g as tk9).e and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.d
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        activeCount++
                                    }
                                    if (node is kf6 && focusEventNodes.c(node)) {
                                        // activeCount stays 1 through the first node with bit
                                        // 0x400, so event nodes up to there take the target's
                                        // state; once a second such node is passed they get
                                        // ActiveParent.
                                        if (activeCount <= 1) {
                                            node.A(focusState)
                                        } else {
                                            node.A(mg6.ActiveParent)
                                        }
                                        // Removing the node keeps the sweep below from resetting
                                        // it to Inactive.
                                        focusEventNodes.l(node)
                                    }
                                }
                                node = node.f
                            }
                        }
                        // Move to the parent layout node, starting at its G.f element; the walk
                        // ends at a node with no parent.
                        layoutNode = layoutNode.C()
                        val chain = layoutNode?.G
                        node = if (chain != null) chain.f as dqe else null
                    }
                    // Nodes left in the set were not reached from the active target.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as kf6).A(mg6.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // d() is called when no target is active or c's state is Inactive, including after
                // every node was just set Inactive.
                if (focusOwner.g() == null || focusOwner.c.Z0() == mg6.Inactive) {
                    focusOwner.d()
                }
                // Both sets are cleared and e reset on every path through this branch.
                focusTargets.b()
                focusEventNodes.b()
                manager.e = false
                return Unit
            }
            5 -> return ug6.c1((receiver as ch6).w)
            6 -> {
                val viewModel = receiver as GeneralViewModel
                zb0.t(zeh.x(viewModel), null, null, bj(viewModel, null, 8), 3)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 6 lands here; the handle is closed before the optional
                // resource, so if closing it throws, the resource stays open.
                val client = receiver as ConnectionClient
                gbi.A(client.coroutineScope, null)
                client.reset()
                val connectionManager = client.connectionManager
                connectionManager.handle.close()
                val resource: Closeable? = connectionManager.resource
                resource?.close()
                return Unit
            }
        }
    }
}
