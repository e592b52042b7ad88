package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.concurrent.atomic.AtomicInteger

/**
 * Класс для подсчёта показа и просмотра рекламы
 */
internal class AdCounter {
    /**
     * счетчик показанной рекламы
     */
    val shownCount = AtomicInteger(0)

    /**
     * счетчик просмотренной рекламы
     */
    val viewedCount = AtomicInteger(0)
}
