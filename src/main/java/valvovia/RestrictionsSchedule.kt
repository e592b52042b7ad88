/*
 * Holds an API, channel ids, a callback and a mutable retry counter; the constructor is private to
 * the class.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.RestrictionsScheduleApi

class RestrictionsSchedule private constructor(val api: RestrictionsScheduleApi,
                                               val channelIds: List<String>,
                                               val callback: ScheduleCallback
) {

    var retryCount = 0

    companion object
}
