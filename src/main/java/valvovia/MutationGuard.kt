package valvovia

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The app's logger. Hilt builds it with the app config; AppDelegate plants a debug tree when the
 * config asks for it and puts this logger in EmptyMarker7.logger. Lines go to Timber under the
 * tag's name.
 */
@Singleton
class MutationGuard @Inject constructor(val config: AppConfig) : Logger {

    override fun log(level: LogLevel, tag: LogTag, throwable: Throwable?, message: String?) {
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Timber.tag(tag.name).log(priority, throwable, message)
    }

    companion object {
        /** Writes one line through the logger set at start; nothing is written before that. */
        fun log(level: LogLevel, tag: LogTag, throwable: Throwable?, message: String?) {
            LoggerHolder.log(level, tag, throwable, message)
        }
    }
}
