package io.getunleash.android.cache

import io.getunleash.android.data.Toggle
import io.getunleash.android.data.UnleashState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Holds the latest [UnleashState] and lets others watch it change. */
public class ObservableCache {
    private val state = MutableStateFlow<UnleashState?>(null)

    public fun write(state: UnleashState) {
        this.state.value = state
    }

    public fun get(toggleName: String): Toggle? = state.value?.toggles?.get(toggleName)

    /** Every stored state, starting with the current one once there is one. */
    public fun getUpdatesFlow(): Flow<UnleashState> = state.filterNotNull()
}
