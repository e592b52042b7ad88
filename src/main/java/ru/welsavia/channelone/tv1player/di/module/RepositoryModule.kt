package ru.welsavia.channelone.tv1player.di.module

/**
 * Marker interface with no members; RepositoryModuleImpl implements it.
 */
interface RepositoryModule
