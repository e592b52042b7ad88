/*
 * Loads the layer's image from storage by key and URL; a layer whose source is not a URL source
 * fails the cast.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer

public suspend fun InAppImageChecker.fetchImageUrl(key: String, layer: Layer.ImageLayer): Any? {
    return storage.loadImage(key, (layer.source as Layer.ImageLayer.Source.UrlSource).url)
}
