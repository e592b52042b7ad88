package valvovia

/**
 * The screens' network error kind is the repositories' one; this name points at it.
 */
typealias ConnectionType = com.belroro.repositories.NetErrorType
