package valvovia

import android.net.Uri

class HttpFetcherFactory2(
    val httpFetcher: LazyDependency,
    val fileCache: LazyDependency,
) : FetcherFactory {
    override fun create(data: Any?, options: FetchOptions): DataFetcher? {
        val uri = data as Uri
        // Only the exact lowercase schemes http and https get a fetcher. A null scheme, "HTTP" or
        // any other scheme yields null.
        return if (uri.scheme?.let { it !in arrayOf("http", "https") } ?: true) {
            null
        } else {
            HttpDataFetcher(uri.toString(), options, httpFetcher, fileCache)
        }
    }
}
