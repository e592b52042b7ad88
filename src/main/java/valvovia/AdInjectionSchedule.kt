package valvovia

import ru.welsavia.channelone.tv1player.api.AdInjectionScheduleApi

/**
 * Private constructor: instances can only be created from code inside this class.
 */
class AdInjectionSchedule private constructor(
  val api: AdInjectionScheduleApi,
  val schedule: AdSchedule,
) {
  companion object
}
