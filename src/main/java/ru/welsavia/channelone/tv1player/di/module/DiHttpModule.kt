/*
 * Declares an empty interface that DiHttpModuleImpl implements.
 */
package ru.welsavia.channelone.tv1player.di.module

interface DiHttpModule
