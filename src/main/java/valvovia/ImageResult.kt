package valvovia

import coil3.Image
import coil3.request.ImageRequest

/**
 * Result of an image request as SuccessResult2 exposes it: the loaded image and the request that
 * produced it. (coil3's own ImageResult is sealed to its module.)
 */
interface ImageResult {
    val image: Image
    val request: ImageRequest
}
