package valvovia

/** The callback that RestrictionsSchedule reports to. */
interface ScheduleCallback
