package ru.welsavia.channelone.tv1player.api

/**
 * Retrofit API of the ad-injection schedule service. The repository holding it declares no
 * requests yet.
 */
interface AdInjectionScheduleApi
