package valvovia

/**
 * The kind of a showcase line is the repositories' LineType; this name points at it.
 */
typealias LineType = com.belroro.repositories.models.LineType
