package valvovia

/**
 * The purchase and settings screens' error kind is the repositories' network error; this name points at it.
 */
typealias ErrorCode = com.belroro.repositories.NetErrorType
