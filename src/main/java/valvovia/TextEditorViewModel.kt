/*
 * Holds a screen state flow that starts at index -1 with an empty list and exposes it read-only as
 * state3; the constructor values are only stored.
 */
package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

class TextEditorViewModel(
    @JvmField val source: TextSource,
    @JvmField val target: EventChannelHolder,
    @JvmField val options: Map<*, *>
) : BaseViewModel() {

    @JvmField
    val state: MutableStateFlow<ScreenState3> = MutableStateFlow(
        ScreenState3(-1, emptyList())
    )

    @JvmField
    val state3: StateFlow<ScreenState3> = state.asStateFlow()
}
