/*
 * Declares an empty class that implements the HttpModule interface.
 */
package ru.welsavia.channelone.tv1player.di.module

class HttpClient : HttpModule
