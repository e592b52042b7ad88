package valvovia

/**
 * Which screen a showcase line is drawn on is the repositories' ShowcaseStyle; this name points at it.
 */
typealias SearchSection = com.belroro.repositories.models.showcases.lines.ShowcaseStyle
