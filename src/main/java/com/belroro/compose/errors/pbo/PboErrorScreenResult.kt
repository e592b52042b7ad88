package com.belroro.compose.errors.pbo

/**
 * Результат отображения ошибки при запуске видео
 */
sealed interface PboErrorScreenResult {
    /**
     * Result passed to the onResult callback stored in the view model.
     */
    data object Cancel : PboErrorScreenResult

    /**
     * The other result passed to that same callback.
     */
    data object Submit : PboErrorScreenResult
}
