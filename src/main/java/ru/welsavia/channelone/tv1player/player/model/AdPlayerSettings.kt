/*
 * Holds ad playback settings in a plain class, so unlike the data classes here its instances
 * compare by identity rather than by field values.
 */
package ru.welsavia.channelone.tv1player.player.model

import valvovia.urlclick.UrlClickListener
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour

class AdPlayerSettings(
    val adQuartile: AdQuartile,
    val midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour,
    val onURLClick: UrlClickListener,
    val isSkippable: Boolean,
)
