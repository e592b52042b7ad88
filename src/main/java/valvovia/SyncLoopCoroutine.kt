/*
 * Suspend wrapper whose only work is calling runPostroll on its AdPlaybackController.
 */
package valvovia

class SyncLoopCoroutine(private val host: AdPlaybackController) {
    suspend fun invokeSuspend() {
        host.runPostroll()
    }
}
