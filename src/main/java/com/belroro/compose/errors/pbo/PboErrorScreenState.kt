package com.belroro.compose.errors.pbo

import com.belroro.R

import androidx.annotation.DrawableRes

/**
 * Состояние экрана ошибок при проигрывании видео
 *
 * @param type тип ошибки при запуске видео
 */
data class PboErrorScreenState(
    val type: PboErrorType = PboErrorType.UNDEFINED,
    @DrawableRes val backgroundImage: Int = R.drawable.bg_error_max_count_devices,
    val titleText: String = "",
    val descText: String = "",
    val btnCloseVisibility: Boolean = false,
    val btnActionText: String = "",
    val secondBtnText: String = "",
) {
    /**
     * The type defaults to UNDEFINED, the state the screen's setup uses to tell that it has not
     * run yet.
     */
    companion object {
        /**
         * Empty texts and a hidden close button until the screen fills them in.
         */
        val defaultState = PboErrorScreenState()
    }
}
