/*
 * Declares an empty interface that AppModuleImpl implements.
 */
package ru.welsavia.channelone.tv1player.di.module

interface AppModule
