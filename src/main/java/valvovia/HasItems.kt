package valvovia

/**
 * A showcase line that holds items is the repositories' WithItems; this name points at it.
 */
typealias HasItems = com.belroro.repositories.models.showcases.lines.WithItems
