/*
 * Handles a toggle by kind. For kind 0 it copies the value into the fingerprint state and, when
 * the value is false, also persists false and clears the hint. Any other kind ignores value and
 * persists the enabled flag captured at construction.
 */
package valvovia

import kotlinx.coroutines.flow.update

/**
 * Лямбда для переключателя включения.
 */
internal class VisibilityToggleLambda(
    val owner: ScreenViewModel2,
    val kind: Int,
    var enabled: Boolean
) {
    suspend operator fun invoke(value: Boolean) {
        if (kind == 0) {
            owner.stateFlow.update { it.copy(isFingerprintEnabled = value) }

            if (!value) {
                // Отключаем биометрию — сбрасываем сохранённое значение
                owner.prefs.store.put(FlagStoreDelegate.biometricEnabledKey, false)
                owner.stateFlow.update { it.copy(hint = false) }
            }
        } else {
            owner.prefs.store.put(FlagStoreDelegate.biometricEnabledKey, enabled)
        }
    }
}
