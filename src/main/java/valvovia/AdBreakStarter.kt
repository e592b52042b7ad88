/*
 * Runs an AdBreakBlock built from the change flag and source through the ad break manager's
 * timeout wrapper.
 */
package valvovia
import ru.welsavia.channelone.tv1player.player.model.SourceInfo

internal class AdBreakStarter(
    private val adBreakManager: AdBreakManager,
    private val changeFlag: ChangeFlag,
    private val source: SourceInfo,
) {
    suspend fun start() =
        adBreakManager.runWithTimeout(AdBreakBlock(changeFlag, source))
}
