package cloud.galvenor.mobile_sdk.inapp.domain.models

/**
 * A layer of an in-app message. Written from its callers (valvovia.InAppImageChecker,
 * ImageUrlFetcher and WebViewLayerValidator), with only the members they use: an image layer and where
 * its image comes from, and a webview layer with its type and the two URLs it loads.
 */
sealed class Layer {

    data class ImageLayer(val source: Source) : Layer() {

        sealed class Source {
            /** The image is downloaded from url. */
            data class UrlSource(val url: String) : Source()
        }
    }

    data class WebViewLayer(val type: String, val baseUrl: String?, val contentUrl: String?) : Layer()
}
