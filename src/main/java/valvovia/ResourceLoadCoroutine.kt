/*
 * One suspend function object whose kind picks an action on owner. Kind 0 resets the PIN and kind
 * 2 sends a verification code. Kinds 1 and 3 run those same actions inside
 * pinStorage.withActiveSession. Any other kind runs ResourceLoadBlock(owner, 2) on
 * Dispatchers.Main and returns Unit.
 */
package valvovia

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ResourceLoadCoroutine(private val kind: Int, private val owner: ParentalPinViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> owner.configProvider.resetPin()
        1 -> owner.pinStorage.withActiveSession(ResourceLoadCoroutine(0, owner))
        2 -> owner.configProvider.sendVerificationCode2()
        3 -> owner.pinStorage.withActiveSession(ResourceLoadCoroutine(2, owner))
        else -> {
            withContext(Dispatchers.Main, ResourceLoadBlock(owner, 2))
            Unit
        }
    }
}
