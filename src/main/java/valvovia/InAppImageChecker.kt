package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.util.CollectionUtils

class InAppImageChecker(
    val storage: CanvasWrapper
) : InAppContentChecker {

    /**
     * WebView and unlisted types count as ready without any check. Otherwise the result is true
     * only if every URL image layer loads. With no URL layers it is also true.
     */
    suspend fun hasPreloadedImages(inAppId: String, type: InAppType): Boolean {
        val arrayList = ArrayList<SuspendableSource>()
        when (type) {
            is InAppType.WebView -> return true
            is InAppType.ModalWindow -> {
                for (layer in type.layers.filterIsInstance<Layer.ImageLayer>()) {
                    if (layer.source is Layer.ImageLayer.Source.UrlSource) {
                        // Layers are handled one at a time, since each withContext call suspends
                        // until it finishes. arrayList is passed into each call.
                        withContext(
                            DispatcherKey.instance,
                            LayerImageLoadCoroutine(arrayList, this, inAppId, layer, null)
                        )
                    }
                }
            }
            is InAppType.Snackbar -> {
                for (layer in type.layers.filterIsInstance<Layer.ImageLayer>()) {
                    if (layer.source is Layer.ImageLayer.Source.UrlSource) {
                        withContext(
                            DispatcherKey.instance,
                            SnackbarImageLoadCoroutine(arrayList, this, inAppId, layer, null)
                        )
                    }
                }
            }
            else -> return true
        }
        val arrayList2 = ArrayList<Boolean>(CollectionUtils.sizeOrDefault(arrayList, 10))
        for (source in arrayList) {
            // Sources load sequentially, and all of them are loaded even after one fails.
            arrayList2.add(source.loadSuspending())
        }
        // An empty list yields true.
        return arrayList2.contains(false).not()
    }
}
