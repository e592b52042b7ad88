/*
 * Fetches a VAST ad document, parses it into a content provider, and runs a chain of coroutines on
 * the IO dispatcher under one supervisor job. Parsing starts as soon as the object is built; the
 * data, view, metadata and playback stages are lazy, and each awaits the stage before it. Awaiting
 * playDeferred therefore pulls the whole chain. Work that touches views switches to the main
 * thread, and the ad view is added to the host container only for playback and is removed
 * afterwards.
 */
package ru.valvoro.tvis

import com.belroro.R

import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import java.io.StringReader
import java.lang.ref.WeakReference
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.xml.sax.InputSource
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.providers.VASTContentProvider
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.views.AdViewListener
import ru.valvoro.tvis.views.VASTHolderView

class AdViewer(
    private val adSettings: ComplexSettings,
    url: String,
    private val adDelegate: AdViewListener?
) : CoroutineScope {
    companion object {}

    /**
     * With a supervisor job, a failing stage does not cancel its sibling coroutines through the
     * job, though awaiting a failed deferred still rethrows.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * Yields null when parsing timed out or produced no provider, because each step is null-safe.
     */
    val dataDeferred: Deferred<Any?> by lazy {
        async {
            preprocessDeferred.await()?.getContentAsync()?.await()
        }
    }

    val viewDeferred: Deferred<AdView?> by lazy {
        async {
            val content = dataDeferred.await()
            val view = preprocessDeferred.await()?.getView() as AdView?
            adDelegate?.let { delegate -> view?.multicast?.functions?.add(WeakReference(delegate)) }
            withContext(Dispatchers.Main) {
                view?.applySettings(content, adSettings)
            }
            view
        }
    }

    /**
     * Waits for the view to be built and configured before asking for metadata. A missing provider
     * and a null metadata result both become NoBannerMeta.
     */
    val prepareDeferred: Deferred<AdMeta> by lazy {
        async(Dispatchers.Main) {
            viewDeferred.await()

            preprocessDeferred.await()?.getMetaAsync()?.let { metaDeferred ->
                metaDeferred.await() ?: NoBannerMeta
            } ?: NoBannerMeta
        }
    }

    val playDeferred: Deferred<Unit?> by lazy {
        async {
            try {
                val meta = prepareDeferred.await()
                // This cast throws if the view is null or of another type; the catch below reports
                // that to the listener.
                val videoView = viewDeferred.await() as VASTHolderView

                // With NoBannerMeta the view is never attached, and the result is null.
                when (meta) {
                    is NoBannerMeta -> null
                    else -> {
                        withContext(Dispatchers.Main) {
                            val currentView = adSettings.viewProvider()
                            currentView.addView(videoView)
                        }
                        videoView.play()
                    }
                }
            } catch (error: Exception) {
                // Exceptions are passed to the listener instead of failing this deferred.
                adSettings.vastListener?.gotErrorWhilePlay(error)
            } finally {
                // The ad view is detached whether playback finished, was skipped or failed
                withContext(Dispatchers.Main) {
                    removeView()
                }
            }
        }
    }

    /**
     * Evaluated on every access, and throws when the provided view has no context.
     */
    private val context: Context
        get() {
            return adSettings.viewProvider().context
                ?: throw Throwable("You must specify a view to display ads")
        }

    /**
     * Installs a default skip dialog only when none is set. It captures the context once, and the
     * callback receives true for confirm and false for cancel.
     */
    init {
        if (adSettings.dialogHandler == null) {
            val context = context
            adSettings.dialogHandler = {
                val dialogTitle = R.string.skip_ad_dialog_title
                val positiveButtonText = R.string.skip_ad_dialog_confirm
                val negativeButtonText: Int = R.string.skip_ad_dialog_cancel

                AlertDialog.Builder(context)
                    .setTitle(dialogTitle)
                    .setPositiveButton(positiveButtonText) { _, _ -> it(true) }
                    .setNegativeButton(negativeButtonText) { _, _ -> it(false) }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Declared after the init block, so it starts after the default handler is installed. A
     * timeout yields null, which the later stages treat as having no provider. Entity expansion is
     * disabled, and any external entity is answered with empty input instead of being fetched.
     */
    val preprocessDeferred: Deferred<AdContentProvider<*>?> = async {
        // Loading and parsing the VAST document is abandoned after five seconds
        withTimeoutOrNull(5000) {
            val body = NetworkManager.getData(url, adSettings.userAgent, false).await().body
            DocumentBuilderFactory.newInstance().apply { isExpandEntityReferences = false }.newDocumentBuilder()
                .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                .parse(InputSource(StringReader(body))).run { VASTContentProvider(firstChild, context) }
        }
    }

    private suspend fun removeView() {
        // Does nothing when there is no view or the view is not a VASTHolderView.
        val view = viewDeferred.await() as? VASTHolderView ?: return
        withContext(Dispatchers.Main) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    suspend fun setMediaPlayHead(playHead: Long) {
        // Returns without effect when no view was built.
        val view = viewDeferred.await() ?: return
        view.awaitDuration(playHead)
    }

    /**
     * Reading viewDeferred starts view creation if it has not started yet. An unfinished view
     * build is cancelled, while a finished view is released.
     */
    suspend fun cancel() {
        coroutineScope {
            if (!viewDeferred.isCompleted) {
                viewDeferred.cancel()
            } else {
                viewDeferred.await()?.release()
            }
        }
    }
}
