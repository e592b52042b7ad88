package valvovia

import com.belroro.compose.video.collection.CollectionViewModel
import com.belroro.repositories.NetErrorType
import kotlinx.coroutines.flow.update

/**
 * Error callback of the collection loads: puts the request's error into the screen state, as the
 * live view model's onError blocks do. Both loads (0: content, 1: other collections) report into
 * the same field, so the last failure to arrive is the one shown.
 */
internal class CollectionErrorHandler(
    private val viewModel: CollectionViewModel,
    private val index: Int,
) : (NetErrorType) -> Unit {
    override fun invoke(error: NetErrorType) {
        viewModel.mutableState.update { state ->
            state.copy(networkError = error)
        }
    }
}
