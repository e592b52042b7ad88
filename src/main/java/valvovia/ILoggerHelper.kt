package valvovia

/** The logging helper a view model is given; its callers here call no member of it. */
interface ILoggerHelper
