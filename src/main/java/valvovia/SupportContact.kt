package valvovia

/**
 * This is the com.belroro.repositories.models SupportContact; this name points at it.
 */
typealias SupportContact = com.belroro.repositories.models.SupportContact
