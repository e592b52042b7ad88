package ru.welsavia.channelone.tv1player.http

/**
 * Retrofit service of the SDK's own backend, provided through the DI http module.
 */
interface ValvoroHttpService
