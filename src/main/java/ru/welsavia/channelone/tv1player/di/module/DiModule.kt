package ru.welsavia.channelone.tv1player.di.module

/**
 * Marker for the SDK's DI modules; each module gets the full module list so it can resolve
 * dependencies from the others.
 */
interface DiModule
