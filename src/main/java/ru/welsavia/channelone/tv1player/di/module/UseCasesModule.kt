/*
 * Declares an empty interface that UseCasesModuleImpl implements.
 */
package ru.welsavia.channelone.tv1player.di.module

interface UseCasesModule
