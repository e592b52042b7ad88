/*
 * Takes values one at a time from the iterable reportedEvents and launches one SuspendTask
 * coroutine per loop pass. It also passes a value through every PreferenceKeyChecker whose keys
 * match it, recording each checker it applies.
 */
package valvovia

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun LaunchScope.launchForEachReceived(
    reportedEvents: AnalyticsSender,
    advertisingIdReporter: AnimatableState,
    mutableParallelEventsQueue: MutableValue,
    mutableReportingQueue: MutableValue
) {
    val iterator = reportedEvents.iterator()
    while (iterator.hasNext()) {
        val received = iterator.next()
        // A value still waiting to be received takes the place of the one just received.
        val latest = ReceiveResults.valueOrNull(reportedEvents.tryReceive())
        // When nothing more is waiting, tryReceive yields null, so the value from the iterator is
        // launched instead.
        val value = latest ?: received
        (this).launch(block = SuspendTask(value, advertisingIdReporter, mutableParallelEventsQueue, mutableReportingQueue, null, 0) as suspend CoroutineScope.() -> Unit)
    }
}

internal suspend fun applyMatchingCheckers(
    list: List<PreferenceKeyChecker>,
    appliedScopes: ArrayList<ParentScope>,
    obj: Any?
): Any? {
    var action = obj
    for (checker in list) {
        if (checker.hasAnyKey(action)) {
            appliedScopes.add(ParentScope(checker, null, 0))
            // Each matching checker receives the action returned by the one before it, so list
            // order decides the result. With no match, obj is returned unchanged.
            action = checker.action(PreferenceStore(checker.preferences.value as SharedPreferences, checker.keys), action)
        }
    }
    return action
}
