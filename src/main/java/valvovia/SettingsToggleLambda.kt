/*
 * Inverts one of five boolean settings chosen by index: the new value is persisted to the view
 * model's data source store before the in-memory state flow is updated. Indices 0 through 3 select
 * the first through fourth toggle, and any other index, negative ones included, falls through to
 * the fifth toggle.
 */
package valvovia

import kotlinx.coroutines.flow.update

/**
 * Inverts one boolean of the settings state: the new value is first written to the data source
 * under its key, then applied to the in-memory state.
 */
internal suspend fun settingsToggleLambda(i: Int, viewModel: SettingsViewModel) {
    when (i) {
        0 -> {
            // Example: if firstToggle is currently false, enabled becomes true, true is stored
            // under FIRST_TOGGLE_KEY, and the state then gets firstToggle = true.
            val enabled = !viewModel._state.value.firstToggle
            viewModel.dataSource.store.put(SettingsDataSource.FIRST_TOGGLE_KEY, enabled)
            // update copies the current state, changing only this field, so the other four toggles
            // keep their values.
            viewModel._state.update { value -> value.copy(firstToggle = enabled) }
        }
        1 -> {
            val enabled = !viewModel._state.value.secondToggle
            viewModel.dataSource.store.put(SettingsDataSource.SECOND_TOGGLE_KEY, enabled)
            viewModel._state.update { value -> value.copy(secondToggle = enabled) }
        }
        2 -> {
            val enabled = !viewModel._state.value.thirdToggle
            viewModel.dataSource.store.put(SettingsDataSource.THIRD_TOGGLE_KEY, enabled)
            viewModel._state.update { value -> value.copy(thirdToggle = enabled) }
        }
        3 -> {
            val enabled = !viewModel._state.value.fourthToggle
            viewModel.dataSource.store.put(SettingsDataSource.FOURTH_TOGGLE_KEY, enabled)
            viewModel._state.update { value -> value.copy(fourthToggle = enabled) }
        }
        else -> {
            val enabled = !viewModel._state.value.fifthToggle
            viewModel.dataSource.store.put(SettingsDataSource.FIFTH_TOGGLE_KEY, enabled)
            viewModel._state.update { value -> value.copy(fifthToggle = enabled) }
        }
    }
}
