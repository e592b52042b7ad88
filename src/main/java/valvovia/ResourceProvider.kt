package valvovia

/** The callers' name for the Context-backed string-resource reader. */
typealias ResourceProvider = com.belroro.utils.ContextResReader
