package valvovia

/**
 * The logging environment that [SessionAppInfo] names for the session SDK's events.
 */
enum class LogEnvironment {
    LOG_ENVIRONMENT_UNKNOWN,
    LOG_ENVIRONMENT_AUTOPUSH,
    LOG_ENVIRONMENT_STAGING,
    LOG_ENVIRONMENT_PROD,
}
