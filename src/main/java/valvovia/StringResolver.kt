package valvovia

/** The callers' name for the string-resource reader that view models get injected. */
typealias StringResolver = com.belroro.utils.ResourceReader
