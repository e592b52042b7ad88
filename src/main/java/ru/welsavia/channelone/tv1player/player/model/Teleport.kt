package ru.welsavia.channelone.tv1player.player.model

/**
 * A stream kind that adds nothing beyond its URL and is visible only within the module.
 */
internal class Teleport(url: String) : Stream(url)
