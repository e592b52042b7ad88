/*
 * Routes each emitted value to one of eleven handlers picked by the fixed `kind`, casting `value`
 * and `payload` to the types that branch expects. Some branches change the payload right away and
 * return Unit. Others hand the work to a suspending call, and when that call suspends they return
 * COROUTINE_SUSPENDED so the caller's continuation resumes later. Any other result from such a
 * call is replaced by Unit.
 */
package valvovia

import android.util.Log
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import io.getunleash.android.backup.LocalBackup
import io.getunleash.android.cache.ObservableCache
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.UnleashState
import io.getunleash.android.polling.UnleashFetcher
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.util.StringUtils

// One collector shared by several flows; `kind` selects how an emitted value is handled.
class CollectorBranch(
	@JvmField val kind: Int,
	@JvmField val payload: Any?,
) : FlowCollector2 {

	/**
	 * Kinds 0–9 have their own branch, and every other value falls into the last branch. A cast
	 * fails with ClassCastException if `value` or `payload` is not the type the branch expects.
	 */
	override fun emit(value: Any?, continuation: Continuation<*>): Any? {
		when (kind) {
			0 -> {
				val enabled = value as Boolean
				val tracker = payload as AnalyticsTracker
				val marker = ActiveMarker.INSTANCE
				if (enabled) {
					val entries = tracker.registry.entries
					// The presence check means this branch never adds a second copy of the marker,
					// even when `true` is emitted many times in a row.
					if (!entries.contains(marker)) {
						entries.add(marker)
					}
				} else {
					val entries = tracker.registry.entries
					// Removing only when present makes a repeated `false` a no-op.
					if (entries.contains(marker)) {
						entries.remove(marker)
					}
				}
				return Unit
			}
			1 -> {
				// Only exactly 4 runs the callback; 3 or 5 is ignored.
				if ((value as Number).toInt() == 4) {
					(payload as Function0<*>).invoke()
				}
				return Unit
			}
			2 -> {
				val holder = payload as DataStoreHolder2
				var outcome: Any?
				if (holder.status.current() !is ClosedStatus) {
					outcome = holder.sync(true, continuation)
					if (outcome != CoroutineState.COROUTINE_SUSPENDED) {
						outcome = Unit
					}
				} else {
					outcome = Unit
				}
				return outcome
			}
			3 -> {
				val pair = value as Pair<*, *>
				val inApp = pair.first as InApp
				val delay = (pair.second as Milliseconds).unbox_impl()
				val coordinator = payload as SessionCoordinator
				val message = StringUtils.concat("Got in-app from DelayedManager: ", inApp.id)
				InAppLogger.INSTANCE.log(coordinator, message)
				// Logs the in-app first, then runs the delayed task on the main dispatcher with
				// the unboxed delay.
				val outcome = withContext(MainDispatcher.dispatcher, DelayedInAppTask(delay, coordinator, inApp, null, 1), continuation)
				return if (outcome != CoroutineState.COROUTINE_SUSPENDED) Unit else outcome
			}
			4 -> {
				val state = value as UnleashState
				val context = state.context
				val backup = payload as LocalBackup
				// The backup is written only when the context differs from the last one written.
				// `lastContext` is updated before the write, so the next equal context is skipped.
				if (context != backup.lastContext) {
					backup.lastContext = state.context
					backup.writeToDisc(state)
				} else {
					Log.d("LocalBackup", "Context unchanged, not writing to disc")
				}
				return Unit
			}
			5 -> {
				val progress = (value as Number).toFloat()
				(payload as ContentHolderSource).progress.update(progress)
				return Unit
			}
			6 -> {
				// The state may be null and is passed to the worker-dispatcher task as is,
				// together with the cache.
				val state = value as UnleashState?
				val outcome = withContext(DispatcherPool.worker, SuspendTask(state, payload as ObservableCache?, null, 11), continuation)
				return if (outcome != CoroutineState.COROUTINE_SUSPENDED) Unit else outcome
			}
			7 -> {
				val position = (value as Number).toInt()
				val state = (payload as StateFlowHolder).state
				var current: Any?
				// retry until the copy is stored without a concurrent change in between
				do {
					current = state.value
				} while (!state.compareAndSet(current, ViewStateData.copyDefault(current as ViewStateData?, position == 0, false, 2)))
				return Unit
			}
			8 -> {
				val session = value as SessionData
				val loader = payload as ResourceLoader
				loader.session = session
				// Resets at most once per set flag, and before the load, so the load runs against
				// the reset loader.
				if (loader.needsReset) {
					loader.needsReset = false
					loader.reset()
				}
				val outcome = loader.load(session.info.key, LoadReason.GENERAL, continuation)
				return if (outcome != CoroutineState.COROUTINE_SUSPENDED) Unit else outcome
			}
			9 -> {
				(payload as ErrorViewModel).job.cancel(null)
				return Unit
			}
			else -> {
				val context = value as UnleashContext?
				val fetcher = payload as UnleashFetcher
				var outcome: Any?
				if (context == fetcher.contextForLastFetch) {
					Log.d("UnleashFetcher", "Context unchanged, skipping refresh toggles")
					outcome = Unit
				} else {
					outcome = withContext(fetcher.coroutineContextForContextChange, FetchTask(context, fetcher, null, 13), continuation)
					if (outcome != CoroutineState.COROUTINE_SUSPENDED) {
						outcome = Unit
					}
				}
				return outcome
			}
		}
	}
}
