package valvovia

/** One programme of a channel's EPG, under the name the player's EPG views use. */
typealias ProgramEntry = ru.welsavia.channelone.tv1player.epg.model.Program
