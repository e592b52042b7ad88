/*
 * Declares an empty interface that ViewModelModuleImpl implements.
 */
package ru.welsavia.channelone.tv1player.di.module

interface ViewModelModule
