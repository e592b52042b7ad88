package valvovia

/** Severity of an app log line, lowest first. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }

/** The callers' second name for LogLevel. */
typealias LogLevel2 = LogLevel
