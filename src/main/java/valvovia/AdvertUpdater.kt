/*
 * Turns an EPG response into the repository's program list and per-program advert data, then
 * pushes the result to the player. update() wraps each program as a ProgramEntry plus its advert
 * stream, markers and tracking. It compares the new list with viewModel.items to decide whether
 * playable content must be refreshed, and stores schedule and advert data on viewModel. It then
 * finds the program airing now, updates the player when that program changes, and notifies either
 * the pinned or the active program.
 */
package valvovia

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belroro.repositories.models.Person
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse

class AdvertUpdater (
    private val response: EpgResponse?,
    private val viewModel: EpgRepository
) {
    fun update() {
        // A null response or program list leaves viewModel and the player untouched.
        if (response?.programs == null) {
            return
        }

        val timeZone = response.timeZone ?: ""
        viewModel.timeZone = timeZone

        val items = response.programs!!.map { program ->
            val channelId = response.channelId
            val channelName = response.channelName
            // Both bounds are needed; if either is missing the period is 0..0, whose end is never
            // after the current time, so such a program is never picked as current.
            val publishTime = if (program?.startTime != null && program.endTime != null) {
                TimePeriod(program.startTime!!.toLong(), program.endTime!!.toLong())
            } else {
                TimePeriod(0L, 0L)
            }
            // Missing times count as 0, so start 3600 and end 5400 give 30 minutes, but an end of
            // 5400 with no start gives 90.
            val durationMinutes = ((program?.endTime ?: 0) - (program?.startTime ?: 0)) / 60
            // Takes the first translation whose language is exactly "Russian"; stays null when
            // none matches.
            val russianText = program?.translations?.find { it?.language == "Russian" }?.text

            // Arguments are positional; nulls become empty strings or lists, isAvailable defaults
            // to true, the VOD and DVR flags default to false, and vodCode stays nullable.
            val programResponse = ProgramEntry(
                channelId?.toString() ?: "",
                publishTime,
                program?.ageRating?.toString() ?: "",
                program?.programId?.toString() ?: "",
                program?.kind ?: "",
                program?.productionYear?.toString() ?: "",
                program?.programmeId ?: "",
                program?.categories?.map { category ->
                    if (category == null) Category("", "", "") else Category(
                        category.id ?: "",
                        category.type?.toString() ?: "",
                        category.value ?: ""
                    )
                } ?: emptyList(),
                program?.episodes?.map { episode -> Episode(episode?.number?.toString() ?: "", episode?.title ?: "") } ?: emptyList(),
                program?.isAvailable ?: true,
                program?.persons?.map { person -> Person(person?.name ?: "", person?.role ?: "") } ?: emptyList(),
                program?.descriptions?.map { description -> LocalizedDescription(description?.language ?: "", description?.text ?: "") } ?: emptyList(),
                program?.description ?: "",
                program?.picture ?: "",
                program?.logoUrl ?: "",
                program?.dvrUrl ?: "",
                program?.status ?: "",
                program?.translations?.map { rating -> ProgramRating(rating?.language ?: "", rating?.text ?: "") } ?: emptyList(),
                Vod(
                    program?.mainArt ?: "",
                    program?.vodName ?: "",
                    channelName,
                    russianText,
                    durationMinutes
                ),
                program?.vodCode,
                program?.isVodEnabled ?: false,
                program?.isDvrEnabled ?: false,
                program?.keys ?: emptyList()
            )

            EpgProgramData(
                programResponse,
                program?.advertStream?.adverts,
                program?.advertMarkers,
                program?.tracking
            )
        }
        val programs = items.map { it.program }
        val oldProgrammes = viewModel.items

        // Lists are compared position by position on id, period bounds and VOD/DVR flags only; a
        // length change always counts as different, while changes to other fields such as
        // descriptions do not.
        val isDifferent = if (oldProgrammes.size == programs.size) {
            oldProgrammes.indices.any {
                programs[it].programId != oldProgrammes[it].programId ||
                        programs[it].period.start != oldProgrammes[it].period.start ||
                        programs[it].period.end != oldProgrammes[it].period.end ||
                        programs[it].isVodEnabled != oldProgrammes[it].isVodEnabled ||
                        programs[it].isDvrEnabled != oldProgrammes[it].isDvrEnabled
            }
        } else {
            true
        }

        viewModel.items = programs
        viewModel.configs = items
        // sessionStore must be a PlayerEpgListener, otherwise the cast throws.
        val player = (viewModel.sessionStore as PlayerEpgListener).player
        // The archive state is rebuilt before the coroutine that reconfigures the channel archive
        // is launched.
        if (player.playerConfiguration.archiveEnabled) {
            player.archiveState = player.createArchiveState()
            player.scope.launch { player.updateChannelArchiveConfiguration() }
        }
        player.scope.launch { player.updateProgrammes(programs) }
        val repository = player.epgRepository
        if (repository != null) {
            val newProgram = repository.getCurrentProgram()
            // The repository's current program only replaces contextProgram while playback is
            // still loading.
            if (player.playbackState.value == PlayerState.Loading) {
                player.contextProgram.value = newProgram
            }
        }

        if (isDifferent) {
            // Playable content is rebuilt on the main dispatcher only when the comparison above
            // found a change.
            player.scope.launch(Dispatchers.Main) {
                player.updatePlayableContent(programs)
            }
        }

        val analyticsResponse = EpgUpdate(
            EpgPrograms(if (response.programs == null) emptyList() else programs),
            response.advertStream?.adverts,
            response.advertMarkers,
            response.tracking,
            response.channelName,
            response.scheduleItems
        )

        // Response-level advert data is stored here, separate from the per-program data kept in
        // configs.
        viewModel.adverts = analyticsResponse.adverts
        viewModel.advertMarkers = analyticsResponse.advertMarkers
        viewModel.tracking = analyticsResponse.tracking
        viewModel.scheduleItems = analyticsResponse.scheduleItems

        val currentTime = Date().time + viewModel.timeOffset
        // Programme periods are in seconds, so the adjusted clock is converted before comparing
        val currentProgram = analyticsResponse.programs.items.firstOrNull {
            // Bounds are strict: with a period 1000..2000 and an adjusted clock of 1500000 ms,
            // 1500 matches, but exactly 1000 or 2000 does not.
            it.period.start < currentTime / 1000L && it.period.end > currentTime / 1000L
        } ?: ProgramEntry.empty()
        // The isDefault check stops a default entry from replacing activeProgram, so the player
        // reacts only to a real new program.
        if (viewModel.activeProgram != currentProgram && !currentProgram.isDefault) {
            viewModel.activeProgram = currentProgram

            val activePlayer = (viewModel.sessionStore as PlayerEpgListener).player
            if (activePlayer.playbackState.value is PlayerState.Loading) {
                // A loaded media player keeps its context program; setProgram still runs while
                // loading.
                if (activePlayer.mediaPlayer?.status != LoadState.Success) {
                    activePlayer.contextProgram.value = currentProgram
                }
                activePlayer.setProgram(currentProgram, false)
            }
            if (activePlayer.playerConfiguration.archiveEnabled) {
                activePlayer.archiveState = activePlayer.createArchiveState()
                activePlayer.scope.launch {
                    activePlayer.updateChannelArchiveConfiguration()
                }
            }
            activePlayer.scope.launch { activePlayer.updatePlayerControlsProgramInfo() }
        }
        // A non-default pinned program takes precedence over the active one in the notification.
        val updatedProgram = if (!EpgRepository.pinnedProgram.isDefault) {
            EpgRepository.pinnedProgram
        } else {
            viewModel.activeProgram
        }
        viewModel.notifyProgram(updatedProgram)
    }
}
