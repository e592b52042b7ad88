package valvovia

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

/**
 * Runs [onStart] on ON_START and, on ON_STOP, the stop effect it returned.
 */
internal fun startStopObserver(
    scope: StartStopEffectScope,
    result: Ref.ObjectRef<StopEffectResult?>,
    onStart: (StartStopEffectScope) -> StopEffectResult?
): LifecycleEventObserver = LifecycleEventObserver { _, event ->
    when (event) {
        Lifecycle.Event.ON_START -> {
            // The effect returned on start is kept so the matching ON_STOP can run it; a null
            // result means there is nothing to run.
            result.element = onStart(scope)
        }
        Lifecycle.Event.ON_STOP -> {
            result.element?.runStopEffect()
            // Cleared after running, so a repeated ON_STOP without a new ON_START runs nothing
            // twice.
            result.element = null
        }
        else -> Unit
    }
}

/**
 * Runs [onResume] on ON_RESUME and, on ON_PAUSE, the pause effect it returned.
 */
internal fun resumePauseObserver(
    scope: ResumePauseEffectScope,
    result: Ref.ObjectRef<PauseEffectResult?>,
    onResume: (ResumePauseEffectScope) -> PauseEffectResult?
): LifecycleEventObserver = LifecycleEventObserver { _, event ->
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            result.element = onResume(scope)
        }
        Lifecycle.Event.ON_PAUSE -> {
            result.element?.runPauseEffect()
            // Cleared after running, so a repeated ON_PAUSE without a new ON_RESUME runs nothing
            // twice.
            result.element = null
        }
        else -> Unit
    }
}

/**
 * Forwards lifecycle events to [shuttle] and saves [savedState] on ON_STOP.
 *
 * ON_DESTROY is not forwarded when the activity is not finishing or is changing configuration.
 * ON_RESUME is always forwarded while the shuttle is shown; other events only when they are
 * in [LifecycleShuttle.DISPATCHED_EVENTS].
 */
internal class LifecycleDispatcher(
    private val shuttle: LifecycleShuttle,
    private val savedState: Bundle,
    private val activity: Activity?
) : LifecycleEventObserver
{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
    {
        // State is saved on every ON_STOP, before and regardless of whether the event is
        // forwarded.
        if (event == Lifecycle.Event.ON_STOP) {
            shuttle.savedStateController.save(savedState)
        }

        val state = shuttle.state
        val finishingState = activity?.isFinishing
        val configState = activity?.isChangingConfigurations
        // With a null activity both flags are null, so ON_DESTROY is not blocked here and falls
        // through to the DISPATCHED_EVENTS check.
        val shouldDispatch =
            if (event == Lifecycle.Event.ON_DESTROY && (finishingState == false || configState == true)) {
                false
            } else if (state != ShuttleState.SHOWN || event != Lifecycle.Event.ON_RESUME) {
                LifecycleShuttle.DISPATCHED_EVENTS.contains(event)
            } else {
                // Only ON_RESUME while the shuttle is SHOWN reaches this branch.
                true
            }

        if (shouldDispatch) shuttle.dispatchEvent(event)
    }
}
