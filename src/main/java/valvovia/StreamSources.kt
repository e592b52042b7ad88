package valvovia

/**
 * The three protocol links of a video are the repositories' Streams; this name points at it.
 */
typealias Streams = com.belroro.repositories.models.Streams
