package com.belroro.compose.errors.pbo

/**
 * Действия ошибки на экране ошибок при проигрывании видео:
 */
sealed interface PboErrorScreenAction {
    /**
     * Sent from the close button, which is visible only for MANY_DEVICES.
     */
    data object OnCloseClick : PboErrorScreenAction

    /**
     * Sent from the main button, whose label depends on the error type.
     */
    data object OnActionClick : PboErrorScreenAction
}
