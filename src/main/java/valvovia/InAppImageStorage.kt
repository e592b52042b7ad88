package valvovia

/**
 * Loads an in-app message's images ahead of showing it. Written from its callers
 * (ImageUrlFetcher, for InAppImageChecker): loadImage gets the image at url for the in-app with
 * the given id and tells whether it loaded.
 */
interface InAppImageStorage {
    suspend fun loadImage(inAppId: String, url: String): Boolean
}
