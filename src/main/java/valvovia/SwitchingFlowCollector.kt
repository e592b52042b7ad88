/*
 * Implements one FlowCollector whose emit behaviour is chosen by an integer switchId, casting
 * target and source to whatever each branch needs. One branch turns a token string into a validity
 * flag, and another restores an Unleash backup. Others filter dialog events by host key, record
 * downstream failures, drop the first value or stop at a predicate match. The last two route
 * ripple interactions and forward work constraint states to a listener. The file-level
 * suppressions let it reach internal members such as RippleNode fields and AbortFlowException. A
 * switchId paired with the wrong target or source only fails as a ClassCastException when emit
 * runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import android.util.Log
import androidx.compose.foundation.interaction.Interaction as UserInteraction
import androidx.compose.foundation.interaction.PressInteraction as PressEvent
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.ui.node.invalidateDraw
import androidx.work.impl.constraints.ConstraintsState as WorkConstraintState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as WorkStateListener
import androidx.work.impl.model.WorkSpec
import com.belroro.dialogs.DialogEvent
import com.belroro.dialogs.DialogHostViewModel
import com.belroro.managers.auth.AccountManager as TokenRepository
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.backup.LocalBackup
import io.getunleash.android.data.UnleashContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope as RippleScope
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import kotlinx.coroutines.flow.internal.AbortFlowException

// One collector class shared by several call sites; switchId selects what emit does.
class SwitchingFlowCollector(private val switchId: Int, private val target: Any?, private val source: Any?) : FlowCollector2<Any?> {

    /**
     * Builds the skip-first collector: the parameter named target is the counter and is stored as
     * source, while the downstream collector is stored as target, matching the casts in branch 4.
     */
    constructor(
        target: Ref.IntRef,
        source: FlowCollector2<Any?>,
    ) : this(4, source, target)

    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                target as FlowCollector2<Boolean>;
                var isTokenValid = false
                // An empty string skips parsing and emits false; any exception from parseJwt also
                // yields false instead of failing the flow.
                if ((value as String).isNotEmpty()) {
                    isTokenValid = try {
                        (source as TokenRepository).parseJwt(value).payload.isKid
                    } catch (e: Exception) {
                        false
                    }
                }
                target.emit(isTokenValid)
            }
            1 -> {
                val context = value as UnleashContext
                Log.d("Unleash", "Loading state from backup for $context")
                target as LocalBackup
                source as DefaultUnleash
                // Returns without effect when no backup exists for the current context state; the
                // emitted context itself is only used in log messages.
                val backup = target.loadFromDisc(source.unleashContextState.value) ?: return
                source.let {
                    // The backup reaches the cache only while Unleash is not ready, so once ready
                    // the cache keeps its existing contents.
                    if (!it.ready.get()) {
                        Log.i("Unleash", "Loaded state from backup for $context")
                        it.cache.write(backup)
                    } else {
                        Log.d("Unleash", "Ignoring backup, Unleash is already ready")
                    }
                }
            }
            2 -> {
                // Passes on only values whose key matches the source's key
                target as FlowCollector2<Any?>;
                source as DialogHostViewModel;
                if ((value as DialogEvent).hostKey == source.hostKey) {
                    target.emit(value)
                }
            }
            3 -> {
                // Records a failure of the downstream collector before rethrowing it
                try {
                    (target as FlowCollector2<Any?>).emit(value)
                } catch (th: Throwable) {
                    source as Ref.ObjectRef<Any?>
                    source.element = th
                    throw th
                }
            }
            4 -> {
                // Drops the first value, passes on the rest
                source as Ref.IntRef
                // With the counter starting at 0, the first emit raises it to 1 and is dropped,
                // and later values pass, so a, b, c becomes b, c.
                if (source.element < 1) {
                    source.element++
                } else {
                    (target as FlowCollector2<Any?>).emit(value)
                }
            }
            5 -> {
                // Stops the flow at the first value matching the predicate and keeps that value
                target as suspend (Any?) -> Boolean;
                if (target.invoke(value)) {
                    source as Ref.ObjectRef<Any?>
                    source.element = value
                    // The exception carries this collector as its owner, so the catching code can
                    // tell this abort apart from others.
                    throw (AbortFlowException(this))
                }
            }
            6 -> {
                value as UserInteraction;
                target as RippleNode;
                // Press interactions are handled at once when the node has a valid size, otherwise
                // queued in pendingInteractions; every other interaction goes to the state layer.
                if (value is PressEvent) {
                    if (target.hasValidSize) {
                        target.handlePressInteraction(value)
                    } else {
                        target.pendingInteractions.add(value)
                    }
                } else {
                    source as RippleScope;
                    (target.stateLayer ?: StateLayer(target.bounded, target.rippleAlpha).also {
                        target.invalidateDraw()
                        target.stateLayer = it
                    }).handleInteraction(value, source)
                }
            }
            else -> {
                // Any switchId other than 0 to 6 lands here, passing the WorkSpec source and the
                // emitted state to the listener.
                target as WorkStateListener;
                target.onConstraintsStateChanged(source as WorkSpec, value as WorkConstraintState)
            }
        }
    }

}
