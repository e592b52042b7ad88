package valvovia

import coil.ImageLoader
import coil.ImageLoaderFactory

/** Coil's image loader, under the name its callers use. */
typealias ImageRequest2 = ImageLoader

/**
 * An Application that builds the app's single image loader. Coil asks the application context for
 * it through ImageLoaderFactory.newImageLoader the first time an image is loaded.
 */
interface ImageLoaderOwner : ImageLoaderFactory {

    fun imageLoader(): ImageRequest2

    override fun newImageLoader(): ImageLoader = imageLoader()
}
