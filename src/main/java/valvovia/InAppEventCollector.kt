/*
 * Runs one of six behaviours for each emitted value, chosen by caseIndex, and reads the three
 * untyped slots owner, payload and extra differently in each branch. Cases 1, 2 and 3 forward
 * values to a downstream collector held in a slot. They act as a preference lookup with a
 * fallback, a filter keyed by a transform that passes only changed keys, and a drop-until-false
 * filter. Case 0 writes a boolean flag. Case 4 and the default branch look up the in-apps
 * registered for an analytics event and pass them to the in-app filter. Slot types are cast only
 * inside emit, so a slot that does not suit the case fails at emission time.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlinx.coroutines.flow.FlowCollector

// Flow collector whose behaviour is selected by caseIndex.
class InAppEventCollector(
    val caseIndex: Int,
    val owner: Any?,
    val payload: Any?,
    val extra: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val shouldSkip = value as Boolean
                val animState = payload as AnimatedState
                val flag = owner as MutableFlag
                // When skipping is requested, the flag takes the result of the stored two-argument
                // predicate applied to the animation's current and target values; otherwise the
                // flag is cleared.
                if (!shouldSkip) {
                    flag.value = false
                } else {
                    flag.value = ((extra as MutableValue<*>).value as Function2<Any?, Any?, Boolean>).invoke(
                        animState.current(),
                        animState.target.value
                    )
                }
            }
            1 -> {
                // Looks up the key held in payload in the emitted preferences and falls back to
                // extra when the lookup gives null.
                val loadedState = (value as PreferencesStore).get(payload as TextValue) ?: extra
                val downstream = owner as FlowCollector<Any?>
                downstream.emit(loadedState)
            }
            2 -> {
                val ref = payload as Ref
                val transformed = (owner as TransformFunction).function.invoke(value as Any?)
                // The sentinel means no key has been seen yet, so the first value always passes;
                // the untransformed value is emitted. Example: keys a, a, b emit the first and
                // third values.
                if (ref.value === ViewModelScopeExt.nullSentinel || ref.value != transformed) {
                    ref.value = transformed as Any?
                    val downstream = extra as FlowCollector<Any?>
                    downstream.emit(value as Any?)
                }
            }
            3 -> {
                val downstream = payload as FlowCollector<Any?>
                val flag = owner as ChangeFlag
                // Once the predicate in extra returns false, the flag stays set and every later
                // value is forwarded without calling it again; values for which it returns true
                // are dropped.
                if (flag.emitted) {
                    downstream.emit(value)
                } else {
                    val alreadyEmitted = (extra as suspend (Any?) -> Boolean).invoke(value)
                    if (!alreadyEmitted) {
                        flag.emitted = true
                        downstream.emit(value)
                    }
                }
            }
            4 -> {
                dispatchEvent(value as AnalyticsEvent2)
            }
            else -> {
                val event = value as AnalyticsEvent2
                val ref = payload as InAppProcessor
                val downstream = owner as FlowCollector<Any?>
                val startTime = Clock.now()
                // App startup uses the list in extra instead of the registry entry keyed by the
                // lowercased event name; it also marks APP_STARTED complete below.
                val predicate = event != AnalyticsEvent2.AppStartupEvent
                val inAppsForEvent = if (predicate) {
                    val eventKey = event.name.lowercase()
                    (ref.registryHolder.registry as EventRegistryImpl).store.inAppsByEvent.get(eventKey)
                        ?: emptyList()
                } else {
                    extra as List<cloud.galvenor.mobile_sdk.inapp.domain.models.InApp>
                }
                val processor = ref
                val combined = processor.combiner.combine(inAppsForEvent)
                val logger = LoggerHolder.logger
                logger.e(ref, "Event: " + event.name + " combined with " + combined)
                val combinedProcessor = ref
                val sorted = combined.sortedWith(SortComparator(7))
                val filter = combinedProcessor.filter
                val impl = filter as InAppFilterImpl
                val inApp = impl.selectInApp(sorted, event)
                val displayer = ref.displayer
                displayer.display(event)
                if (event == AnalyticsEvent2.AppStartupEvent) {
                    StateTracker.complete(EventType3.APP_STARTED)
                }
                if (inApp != null) {
                    // Records the event as the last one only when an in-app was selected.
                    ref.eventHolder.lastEvent = event
                }
                // Pairs the selected in-app with the time elapsed since startTime; null is still
                // emitted, so downstream receives one result per event.
                val result = if (inApp != null) {
                    inApp to Milliseconds(System.currentTimeMillis() - startTime)
                } else {
                    null
                }
                downstream.emit(result)
            }
        }
    }

    // Hands every in-app for the event to the filter, skipping those already recorded for this event.
    suspend fun dispatchEvent(event: AnalyticsEvent2) {
        // Here owner holds the processor and payload holds the startup list, unlike the default
        // branch of emit.
        val processor = owner as InAppProcessor

        val inApps: List<InApp> = if (event !is AnalyticsEvent2.AppStartupEvent) {
            val eventKey = event.name.lowercase()
            (processor.registryHolder.registry as EventRegistryImpl).store.byEventKey[eventKey] ?: emptyList()
        } else {
            payload as List<InApp>
        }

        val logger = LoggerHolder.logger
        logger.e(processor, "inapps for event $event are = $inApps")

        val eventHashCode = event.hashCode()
        for (inApp in inApps) {
            val shownEvents = (extra as LinkedHashMap<String, Set<Int>>)[inApp.id]
            // Skips an in-app whose id maps to a set holding this event's hash code. Example: id
            // "x" mapped to {hash} skips in-app x for this event only.
            val wasShown = shownEvents != null && eventHashCode in shownEvents
            if (wasShown) {
                continue
            }
            (processor.filter as InAppFilterImpl).check(inApp, event)
        }
    }
}
