/*
 * Declares an empty internal class with no fields or behavior.
 */
package ru.welsavia.channelone.tv1player.entities

internal class PlayerError
