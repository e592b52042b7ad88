/*
 * Declares an empty interface with no members to implement.
 */
package ru.welsavia.channelone.tv1player.api

interface StreamDataCallback
