/*
 * Wraps a MenuActions value as a UiEvent carrying a menu selection.
 */
package valvovia

internal data class OnMenuAction(val menuAction: com.belroro.compose.watching.MenuActions): UiEvent
