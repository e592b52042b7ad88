/*
 * Declares an empty interface, implemented here by HttpClient.
 */
package ru.welsavia.channelone.tv1player.di.module

interface HttpModule
