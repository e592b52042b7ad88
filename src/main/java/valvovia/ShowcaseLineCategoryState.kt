package valvovia

/**
 * This showcase line category state is the live code's com.belroro.compose.showcases.lines.categories.category one; this name points at it.
 */
typealias ShowcaseLineCategoryState = com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategoryState
