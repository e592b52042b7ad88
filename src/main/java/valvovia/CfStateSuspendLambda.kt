/*
 * Runs one suspend action on a SessionCoordinator, chosen by switchId: 0, 1 or 2 pick fixed calls,
 * and every other value syncs storage.
 */
package valvovia

internal class CfStateSuspendLambda(
    private val switchId: Int,
    private val owner: SessionCoordinator
) {
    suspend operator fun invoke() {
        when (switchId) {
            0 -> (owner.repository as InAppProcessor).initialize()
            1 -> owner.runSetup()
            2 -> owner.awaitSession()
            else -> ((owner.repository as InAppProcessor).storage as StorageSync).sync()
        }
    }
}
