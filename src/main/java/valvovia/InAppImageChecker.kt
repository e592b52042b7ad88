/*
 * Decides whether an in-app message's images are ready to show. WebView and any type other than
 * ModalWindow or Snackbar pass at once. For ModalWindow and Snackbar, each image layer with a URL
 * source runs a LayerImageLoadCoroutine on the IO dispatcher, given a shared list of deferred
 * results. Afterwards every deferred in that list is awaited.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred as SuspendableSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InAppImageChecker(
    val storage: InAppImageStorage
) : InAppContentChecker {

    suspend fun hasPreloadedImages(inAppId: String, type: InAppType): Boolean {
        val arrayList = ArrayList<SuspendableSource<Boolean>>()
        when (type) {
            is InAppType.WebView -> return true
            is InAppType.ModalWindow -> {
                for (layer in type.layers.filterIsInstance<Layer.ImageLayer>()) {
                    if (layer.source is Layer.ImageLayer.Source.UrlSource) {
                        // withContext suspends until its block finishes, so the layers are handled
                        // one after another before any result is awaited.
                        withContext(
                            Dispatchers.IO,
                            LayerImageLoadCoroutine(arrayList, this, inAppId, layer, null) as suspend CoroutineScope.() -> Any?
                        )
                    }
                }
            }
            is InAppType.Snackbar -> {
                for (layer in type.layers.filterIsInstance<Layer.ImageLayer>()) {
                    if (layer.source is Layer.ImageLayer.Source.UrlSource) {
                        withContext(
                            Dispatchers.IO,
                            LayerImageLoadCoroutine(arrayList, this, inAppId, layer, null) as suspend CoroutineScope.() -> Any?
                        )
                    }
                }
            }
            else -> return true
        }
        val arrayList2 = ArrayList<Boolean>(arrayList.size)
        for (source in arrayList) {
            arrayList2.add(source.await())
        }
        // The result is true only when no awaited value is false. An empty list, as when there are
        // no URL image layers, also gives true, while [true, false] gives false.
        return arrayList2.contains(false).not()
    }
}
