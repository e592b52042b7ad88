/*
 * Serves an already parsed VAST object and a VASTHolderView through AdContentProvider.
 * awaitContent returns the stored VAST unchanged, while awaitAdMeta reads ad metadata from the
 * view on the main dispatcher. The url argument is not kept.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.view.View
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.models.VAST
import ru.valvoro.interfaces.adstate.AdMeta

class VASTContentProvider(url: String, private val vast: VAST, private val context: Context) : AdContentProvider {
    companion object {
        /**
         * Builds a provider directly from its arguments.
         */
        fun create(url: String, vast: VAST, context: Context): VASTContentProvider? {
            return VASTContentProvider(url, vast, context)
        }
    }

    /**
     * One view per provider, shared by awaitAdMeta and getView, so metadata comes from the same
     * view the caller displays.
     */
    private val view by lazy {
        VASTHolderView(context)
    }

    override suspend fun awaitContent(): Deferred<VAST> {
        return coroutineScope {
            async {
                vast
            }
        }
    }

    override suspend fun awaitAdMeta(): Deferred<AdMeta?> {
        return coroutineScope {
            // If the view does not exist yet, this call creates it on the main dispatcher before
            // reading its metadata.
            async(Dispatchers.Main) {
                view.getAdMeta()
            }
        }
    }

    override fun getView(): View = view
}
