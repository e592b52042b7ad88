package ru.valvoro.interfaces

/**
 *  Интерфейс плеера, который используется в сдк
 * */
interface Player: AdControllerDelegate {
    /**
     * Empty, but it still allows extensions on Player.Companion.
     */
    companion object {
    }
}
