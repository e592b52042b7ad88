package valvovia

/** Receives the app's log lines; the application puts one in LoggerHolder.logger at start. */
interface Logger {

    fun log(level: LogLevel, tag: LogTag, throwable: Throwable?, message: String?)

    companion object {
        /** Sends one line to the logger set at start; before that nothing is written. */
        fun log(level: LogLevel, tag: LogTag, throwable: Throwable?, message: String?) {
            LoggerHolder.log(level, tag, throwable, message)
        }
    }
}

/**
 * Holds the app's logger. Callers that need it check logger (or instance) for null and fail with
 * "logger must be initialized first"; the log functions write nothing while it is null.
 */
object LoggerHolder {
    @JvmField
    var logger: Logger? = null

    @JvmStatic
    val instance: Logger?
        get() = logger

    @JvmStatic
    fun log(level: LogLevel, tag: LogTag, throwable: Throwable?, message: String?) {
        logger?.log(level, tag, throwable, message)
    }

    @JvmStatic
    fun write(level: LogLevel, tag: LogTag, throwable: Throwable?, message: String?) {
        log(level, tag, throwable, message)
    }

    @JvmStatic
    fun debug(tag: LogTag, message: String) {
        log(LogLevel.DEBUG, tag, null, message)
    }

    @JvmStatic
    fun debug(message: String, tag: LogTag) {
        log(LogLevel.DEBUG, tag, null, message)
    }

    /** Builds the message only when a logger is set. */
    @JvmStatic
    fun d(tag: LogTag, message: () -> String) {
        logger?.log(LogLevel.DEBUG, tag, null, message())
    }

    /** Writes an error line tagged with the class name of source. */
    @JvmStatic
    fun logError(message: String, source: Any, throwable: Throwable?) {
        log(LogLevel.ERROR, LogTag.Custom(source.javaClass.simpleName), throwable, message)
    }
}

/** The callers' other names for the logger holder. */
typealias AppLogger = LoggerHolder
typealias AppLog = LoggerHolder
typealias Logging = LoggerHolder
typealias Logs = LoggerHolder
typealias LogWriter = LoggerHolder
typealias LogDispatcher = LoggerHolder
typealias EmptyMarker7 = LoggerHolder
