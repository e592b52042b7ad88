/*
 * Gives Coil a fetcher for http and https image URIs and returns null for any other scheme, which
 * leaves the URI to other factories. The call factory and the disk cache are passed on as Lazy
 * values and are not resolved here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.net.Uri
import coil.ImageLoader
import coil.disk.DiskCache
import coil.fetch.Fetcher
import coil.fetch.HttpUriFetcher
import coil.request.Options
import okhttp3.Call

class HttpFetcherFactory2(
    val httpFetcher: Lazy<Call.Factory>,
    val fileCache: Lazy<DiskCache?>,
) : Fetcher.Factory<Uri> {
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        val uri = data
        // A URI with no scheme also yields null, and the check is case-sensitive, so "HTTP" is
        // rejected.
        return if (uri.scheme?.let { it !in arrayOf("http", "https") } ?: true) {
            null
        } else {
            // Cache headers are respected, as in Coil's default image loader.
            HttpUriFetcher(uri.toString(), options, httpFetcher, fileCache, true)
        }
    }
}
