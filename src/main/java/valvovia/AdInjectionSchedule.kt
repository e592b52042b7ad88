/*
 * Holds an AdInjectSchedule and an AdInjectionScheduleApi; only the class and its companion can
 * construct it.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.AdInjectionScheduleApi
import ru.welsavia.channelone.tv1player.api.entries.AdInjectSchedule

class AdInjectionSchedule private constructor(
  val api: AdInjectionScheduleApi,
  val schedule: AdInjectSchedule,
) {
  companion object
}
