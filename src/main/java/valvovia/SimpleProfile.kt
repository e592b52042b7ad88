package valvovia

/**
 * This is the com.belroro.repositories.models SimpleProfile; this name points at it.
 */
typealias SimpleProfile = com.belroro.repositories.models.Profile.SimpleProfile
