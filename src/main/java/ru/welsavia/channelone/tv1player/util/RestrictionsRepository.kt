package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.api.RestrictionsScheduleApi
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.player.model.Restriction

class RestrictionsRepository(
   val scheduleApi: RestrictionsScheduleApi,
   val restrictions: ArrayList<Restriction>,
   val errorListener: SecondaryApiErrorListener,
   /** The schedule urls, tried in turn: [retryCount] is the index of the one in use. */
   val apiBaseUrl: List<String> = emptyList(),
) {

   companion object {}

   /**
    * Per-instance counter starting at 0. Nothing in this class resets or limits it.
    */
   var retryCount: Int = 0
}
