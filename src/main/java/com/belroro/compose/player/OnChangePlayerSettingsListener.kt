package com.belroro.compose.player

/**
 * Listener для взаимодействия с настройками плеера (скорость, жесты, субтитры)
 */
interface OnChangePlayerSettingsListener : OnChangePlayerSubtitlesListener {
    /**
     * Изменена скорость воспроизведения.
     */
    fun onSpeedChanged(speed: Float)

    /**
     * Сброс настроек плеера.
     */
    fun onSettingsReset()

    /**
     * Подсказки жестов
     */
    fun onGestureHelperToggled(enabled: Boolean)

    /**
     * Вкл/Выкл субтитры
     */
    fun onSubtitlesToggled(enabled: Boolean)
}
