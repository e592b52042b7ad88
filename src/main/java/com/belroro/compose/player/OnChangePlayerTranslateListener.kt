package com.belroro.compose.player

/**
 * Listener для взаимодействия с настройками переводов.
 */
interface OnChangePlayerTranslateListener {
    /**
     * Изменены настройки перевода.
     */
    fun onTranslateChanged()
}
