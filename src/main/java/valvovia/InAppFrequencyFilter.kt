/*
 * Keeps the in-apps whose frequency setting allows them to be shown now, based on recorded show
 * timestamps and the current session. filterByFrequency reads the registry's timestamp map once,
 * then checks each in-app against its latest recorded timestamp. A never-shown in-app passes, and
 * a one-time-per-session in-app passes only if its id is not in the session's shown list. A
 * time-delay in-app passes once the delay has elapsed, and a lifetime-delay in-app never passes
 * again. Each decision is logged.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.Frequency
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp

class InAppFrequencyFilter(
    val source: EventRegistry
) {

    fun filterByFrequency(inAppList: List<InApp>): ArrayList<InApp> {
        // source is cast here, so any other EventRegistry implementation throws a
        // ClassCastException.
        val registry = source as EventRegistryImpl
        val shownMap = registry.shownTimestamps()
        // The last entry in the list is taken as the most recent show. An id that is missing from
        // the map, or has an empty list, counts as never shown.
        return inAppList.filterTo(ArrayList()) { inApp ->

            val lastShownTimestamp = shownMap[inApp.id]?.lastOrNull()

            val delay = inApp.frequency.delay

            when {
                // The frequency type is only consulted when a timestamp exists.
                lastShownTimestamp == null -> {
                    "InApp with id = ${inApp.id} was never shown before. Frequency filter won't be applied".let {
                        LoggerHolder.logger.log(this, it)
                    }
                    true
                }

                // This check uses the ids shown in this session, not timestamps.
                delay is Frequency.Delay.OneTimePerSession -> {
                    val isAlreadyShowedInSession = registry.sessionStorage.shownInAppIds.any { it == inApp.id }
                    "InApp with id = ${inApp.id} has settings one time per session. Result of checking whether we can show inapp ${inApp.id} in the current session = ${!isAlreadyShowedInSession} ".let {
                        LoggerHolder.logger.log(this, it)
                    }
                    !isAlreadyShowedInSession
                }

                delay is Frequency.Delay.TimeDelay -> {
                    // The delay is converted to milliseconds. For example, 2 hours gives
                    // 7,200,000, so an in-app shown at t passes only once now is past t +
                    // 7,200,000.
                    val delayOffset = delay.unit.toMillis(delay.time)
                    val lastTimePlusDelay = lastShownTimestamp + delayOffset
                    val nowInMs = System.currentTimeMillis()

                    val lastTimePlusDelayMinusNow = lastTimePlusDelay - nowInMs

                    "InApp with id = ${inApp.id} has periodic delay. Last shown at $lastShownTimestamp. Compare current time with delay. Current time is $nowInMs and delay is $lastTimePlusDelay. Delay minus current time is $lastTimePlusDelayMinusNow".let {
                        LoggerHolder.logger.log(this, it)
                    }

                    if (lastTimePlusDelayMinusNow > 0L) {
                        "Difference is positive for inApp with id = ${inApp.id}. Skipping inApp".let {
                            LoggerHolder.logger.log(this, it)
                        }
                    } else {
                        "Difference is non positive for inApp with id = ${inApp.id}. Keeping inApp".let {
                            LoggerHolder.logger.log(this, it)
                        }
                    }

                    // The result is decided here, not by the logging branch above. The in-app is
                    // kept only when the deadline lies strictly before now.
                    lastTimePlusDelay < nowInMs
                }

                // Under a lifetime delay, any earlier show excludes the in-app permanently.
                delay is Frequency.Delay.LifetimeDelay -> {
                    "InApp with id = ${inApp.id} has lifetime delay and lastShownTimestamp is $lastShownTimestamp. Skip this inApp".let {
                        LoggerHolder.logger.log(this, it)
                    }
                    false
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
