/*
 * Builds an HttpFetcher for file entries with an http or https scheme and returns null for any
 * other scheme. One ByteRangeHeader value is computed on first need from the request's context and
 * then reused by every later call, guarded by double-checked locking on options. Each call makes a
 * fresh lazy wrapper around the component context holder.
 */
package valvovia

import android.content.Context

class HttpFetcherFactory(context: SerializerProvider) : ByteStreamOpenerFactory {

    val primaryLazy: StringAttr = LazyFactory2.create(context)
    val secondaryLazy: StringAttr = LazyFactory2.create(SerializerProvider(12))

    // primary holds the initializer until first use, secondary the computed value
    val options = MultiAdapter(21, false).apply {
        primary = FetcherFactoryDefaults.DEFAULT
        secondary = Sentinels.UNINITIALIZED
    }

    override fun create(
        model: Any,
        requestOptions: RequestOptions,
        contextHolder: ComponentContextHolder
    ): ByteStreamOpener? {
        // A model that is not a FileEntry throws ClassCastException here.
        val fileEntry = model as FileEntry
        val scheme = fileEntry.scheme
        if (scheme != "http" && scheme != "https") {
            return null
        }
        val url = fileEntry.uriString
        val primary = this.primaryLazy
        val contextLazy = LazyFactory2.create(LambdaDispatch(28, contextHolder))
        val secondary = this.secondaryLazy
        val options = this.options
        val context = requestOptions.context
        var value = options.secondary
        if (value === Sentinels.UNINITIALIZED) {
            synchronized(options) {
                value = options.secondary
                // Checked again inside the lock so that only one thread runs the initializer. The
                // value built from the first call's context is kept even when later requests carry
                // another context.
                if (value === Sentinels.UNINITIALIZED) {
                    val initializer = options.primary as Function1<Context, Any?>
                    value = initializer.invoke(context)
                    options.secondary = value
                    // Clearing primary after the value is stored drops the initializer, which is
                    // not needed again.
                    options.primary = null
                }
            }
        }
        return HttpFetcher(url, requestOptions, primary, contextLazy, secondary, value as ByteRangeHeader)
    }
}
