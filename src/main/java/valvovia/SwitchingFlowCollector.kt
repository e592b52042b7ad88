@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import android.util.Log
import androidx.compose.material.ripple.RippleNode
import androidx.work.impl.model.WorkSpec
import io.calvevia.android.DefaultUnleash
import io.calvevia.android.backup.LocalBackup
import io.calvevia.android.data.UnleashContext
import kotlinx.coroutines.flow.internal.AbortFlowException

// One collector class shared by several call sites; switchId selects what emit does.
class SwitchingFlowCollector(private val switchId: Int, private val target: Any?, private val source: Any?) : FlowCollector2<Any?> {

    /**
     * Always selects case 4 and swaps the arguments, so the DigitParser becomes source and the
     * collector becomes target.
     */
    constructor(
        target: DigitParser,
        source: FlowCollector2<Any?>,
    ) : this(4, source, target)

    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                target as FlowCollector2<Boolean>;
                var isTokenValid = false
                if ((value as String).isNotEmpty()) {
                    // A decode or state failure counts as an invalid token instead of ending the
                    // flow; an empty string is never decoded.
                    isTokenValid = try {
                        TokenRepository.decodeToken(source as TokenRepository, value).state().isValid()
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
                // Without a backup on disc nothing is written.
                val backup = target.loadFromDisc(source.unleashContextState.value) ?: return
                source.let {
                    // The backup only fills the cache before Unleash is ready, so it never
                    // replaces fresher state.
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
                source as ProfileViewModel;
                if ((value as DialogDismissible).key() == source.key) {
                    target.emit(value)
                }
            }
            3 -> {
                // Records a failure of the downstream collector before rethrowing it
                try {
                    (target as FlowCollector2<Any?>).emit(value)
                } catch (th: Throwable) {
                    source as AdCallbacks2
                    source.value = th
                    throw th
                }
            }
            4 -> {
                // Drops the first value, passes on the rest
                source as DigitParser
                // The count lives on source and stops rising at 1, so every later emit is passed
                // on.
                if (source.count < 1) {
                    source.count++
                } else {
                    (target as FlowCollector2<Any?>).emit(value)
                }
            }
            5 -> {
                // Stops the flow at the first value matching the predicate and keeps that value
                target as suspend (Any?) -> Boolean;
                if (target.invoke(value)) {
                    source as AdCallbacks2
                    source.value = value
                    // The exception carries this collector as owner, so the abort can be told
                    // apart from other failures.
                    throw (AbortFlowException(this))
                }
            }
            6 -> {
                value as UserInteraction;
                target as RippleNode;
                if (value is PressEvent) {
                    // Press events are handled at once when target.w is set, otherwise queued in
                    // target.x.
                    if (target.w) {
                        target.U0(value)
                    } else {
                        target.x.add(value)
                    }
                } else {
                    source as RippleScope;
                    (target.t ?: AdSession2(target.q, target.s).also {
                        target.invalidateDraw()
                        target.t = it
                    }).onStateChanged(value, source)
                }
            }
            else -> {
                // Any switchId outside 0 to 6 lands here.
                target as WorkStateListener;
                target.onWorkStateChanged(source as WorkSpec, value as WorkConstraintState)
            }
        }
    }

}
