package ru.welsavia.channelone.tv1player.di.component

/**
 * Marker interface with no members; ValvoroDIAppComponent implements it.
 */
interface AppComponent
