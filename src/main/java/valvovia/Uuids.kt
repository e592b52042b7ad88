package valvovia

/**
 * The all-zero id that callers name Uuids is [AppIdentifier]; this name points at it.
 */
typealias Uuids = AppIdentifier
