package ru.valvoro.models

/**
 *      <b>Точка установки рекламы</b>
 */
class AdvPoint(
    /**
     * Тип вставки
     */
    type: RollType = RollType.midroll
)
