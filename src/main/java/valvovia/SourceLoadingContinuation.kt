/*
 * Private suspend helpers on AssetsViewModel for loading default assets, emitting StartEvent and
 * fetching options.
 */
package valvovia

import com.belroro.repositories.models.DefaultAssets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AssetsViewModel.loadAssets() {
    val result = eventSink.loadDefaultAssets()

    val map = result.data as DefaultAssets
    val hasInvalidAsset = map.productBackground.primary.isEmpty() || map.productBackground.secondary.isEmpty()

    // selectedItem changes only when there is no error and both backgrounds are non-empty;
    // otherwise it keeps its value.
    if (!result.hasError() && !hasInvalidAsset) {
        val asset = map.productBackground
        selectedItem = com.belroro.repositories.models.ContentAssets(asset.primary, asset.secondary)
    }
}

private suspend fun AssetsViewModel.emitStart() {
    events.emit(StartEvent)
}

private suspend fun AssetsViewModel.loadOptions() {
    val result = settings.fetchOptions()

    handleFailure(result, DispatchLambda3(this, 6))

    // applyOptions runs on the main dispatcher after handleFailure returns, whether or not the
    // result failed.
    withContext(Dispatchers.Main) {
        applyOptions(result)
    }
}
