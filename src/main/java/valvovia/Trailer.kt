package valvovia

/**
 * This trailer is the live code's com.belroro.repositories.models one; this name points at it.
 */
typealias Trailer = com.belroro.repositories.models.Trailer
