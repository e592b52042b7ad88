package ru.welsavia.channelone.tv1player.player

/**
 * Keeps one catch-up position in memory. get returns null until a position is set, and again after
 * clear.
 */
class CatchUpPositionHolder : CatchUpPositionManager {
    private var position: Long? = null

    override fun setPosition(position: Long) {
        this.position = position
    }

    /** A null position clears the stored one. */
    fun setPosition(position: Long?) {
        this.position = position
    }

    override fun get(): Long? = position

    override fun clear() {
        position = null
    }
}
