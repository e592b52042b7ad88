/*
 * Holds an ad-injection schedule API and a secondary API error listener as internal properties,
 * with an empty companion object.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.api.AdInjectionScheduleApi
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener

class AdvertInjectionsRepository(internal val adInjectionScheduleApi: AdInjectionScheduleApi, internal val secondaryApiErrorListener: SecondaryApiErrorListener){
    companion object
}
