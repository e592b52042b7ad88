package valvovia

/**
 * Carries a MenuAction as a UiEvent. Instances compare equal by menuAction alone.
 */
internal data class OnMenuAction(val menuAction: MenuAction): UiEvent
