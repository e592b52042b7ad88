/*
 * A logging facade with an enabled check for each level and overloaded log methods for each level.
 * isLoggable is its only default method and maps an SLF4J level to the matching enabled check.
 */
package valvovia;

import org.slf4j.event.Level;

public interface Logger3 {
    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isTraceEnabled();

    boolean isWarnEnabled();

    default boolean isLoggable(Level logLevel) {
        // Switches on the integer codes SLF4J assigns: 0 is trace, 10 debug, 20 info, 30 warn and
        // 40 error. For example, Level.WARN yields 30 and returns isWarnEnabled().
        switch (logLevel.toInt()) {
            case 0:
                return isTraceEnabled();
            case 10:
                return isDebugEnabled();
            case 20:
                return isInfoEnabled();
            case 30:
                return isWarnEnabled();
            case 40:
                return isErrorEnabled();
            default:
                // Any other code throws instead of returning false, so an unknown level never
                // reads as merely not loggable.
                throw new IllegalArgumentException("Level [" + logLevel + "] not recognized.");
        }
    }

    void logDebug(Object obj, String str);

    void logDebug(String str);

    void logDebug(String str, Object obj, Object obj2);

    void logError(Exception exc);

    void logError(Exception exc, String str);

    void logError(String str);

    void logError(String str, Throwable th);

    void logError(String str, Object... args);

    void logError(Object... args);

    void logInfo(Object obj, String str);

    void logInfo(String str);

    void logInfo(String str, Object obj, Object obj2);

    void logInterrupted(InterruptedException e);

    void logTrace(Object obj, String str);

    void logTrace(String str);

    void logTrace(Object... args);

    void logWarn(String str, Object obj, Object obj2);

    void logWarn(Object obj, Object obj2);

    void logWarn(Object obj);

    void logWarn(String str, Throwable th);

    String getName();
}
