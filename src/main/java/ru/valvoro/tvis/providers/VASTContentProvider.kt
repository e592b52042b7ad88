package ru.valvoro.tvis.providers

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.w3c.dom.Node
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.extensions.selectNodes
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.views.VASTHolderView

/**
 * Content of one TVIS overlay request: the Ad elements of the VAST document whose root node the
 * ad viewer parsed. The content is that list of ads; the view resolves their wrappers and the
 * meta says whether a banner can be shown.
 */
class VASTContentProvider(vastNode: Node, private val context: Context) : AdContentProvider<VASTHolderView> {

    /** Ads that have neither an InLine nor a Wrapper body are skipped. */
    private val ads: List<Ad> = vastNode.selectNodes("Ad").mapNotNull { Ad.parse(it) }

    private val holderView by lazy { VASTHolderView(context) }

    override fun getView(): VASTHolderView = holderView

    override suspend fun getContentAsync(): Deferred<Any> = CompletableDeferred(ads)

    /**
     * The view must have its settings first (the ad viewer applies them before it asks), because
     * unwrapping requests use their user agent.
     */
    override suspend fun getMetaAsync(): Deferred<AdMeta> = holderView.metaDeferred
}
