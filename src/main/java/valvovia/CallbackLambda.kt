/*
 * Packs several unrelated one-argument callbacks into a single Function1 whose behaviour is chosen
 * by the integer kind. Each branch casts the stored owner, key and blockFilter, and the argument
 * p1, to its own types. Kinds 0 to 4 build a dispose result, place layout items, find a drop
 * target during node traversal, pick a scale pivot for a visibility phase, and filter focus-search
 * candidates. Any other kind handles an ad click. Callers must supply values of the types each
 * branch casts to, or invoke fails with a ClassCastException.
 */
package valvovia

import android.content.Intent
import ru.valvoro.ctc_android_adsdk.PlayerLayerView

class CallbackLambda(
    private val kind: Int,
    private val owner: Any?,
    private val key: Any?,
    private val blockFilter: Any?
) : LambdaBase(1),
    Function1<Any?, Any?> {

    /**
     * Always selects kind 1, keeping progress as owner, items as key and sizes as blockFilter; the
     * remaining parameters are not stored.
     */
    constructor(
        progress: ProgressIndicatorState,
        items: ArrayList<*>,
        sizes: ArrayList<*>,
        width: Int,
        height: Int,
        measurer: Measurer,
        maxWidth: Int,
        maxHeight: Int
    ) : this(1, progress, items, sizes)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores p1 and wraps the registry, key and entry in a DisposeResult.
            0 -> DisposeResult(owner as StateRegistry, key, blockFilter as RegistryEntry)
            1 -> {
                val scope = p1 as LayoutPlacer
                val range = (owner as ProgressIndicatorState).range
                val start = range.start()
                val end = range.end
                if (start != (end.value as Number).toInt()) {
                    ((range.current() - range.start()).toFloat() / ((end.value as Number).toInt() - range.start())).coerceIn(0.0f, 1.0f)
                }
                val items = key as ArrayList<*>
                val sizes = blockFilter as ArrayList<*>
                // Places every item at offset (0, 0) in list order; sizes is read at the same
                // index, so it must hold at least as many entries as items.
                items.forEachIndexed { index, item ->
                    sizes[index]
                    LayoutPlacer.place(scope, item as PlaceableItem, 0, 0)
                }
                Unit
            }
            2 -> {
                val node = p1 as TraversalNode
                val target = node as DropTargetNode
                // A node matches only when the drag manager lists it as an interested target and
                // the event position lies inside it; the first match is stored and traversal
                // stops, so later nodes are never checked.
                if ((SharedHelpers.requireOwner(key as DropTargetNode).dragAndDropManager as DropManager).interestedTargets.contains(target) &&
                    NodeGeometry.contains(target, DropEvents.positionOf(blockFilter as DropEvent))
                ) {
                    (owner as ObjectHolder).value = node
                    TraversalAction.CancelTraversal
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
            3 -> {
                val enter = key as EnterSpec
                val exit = blockFilter as ExitSpec
                // PreEnter prefers the enter scale origin and falls back to the exit one, while
                // PostExit does the reverse; for example, entering with no enter scale but an exit
                // scale uses the exit origin.
                val origin: PivotPoint? = when (p1 as VisibilityPhase) {
                    VisibilityPhase.Visible -> owner as PivotPoint?
                    VisibilityPhase.PreEnter ->
                        enter.data.scale?.let { PivotPoint(it.origin) }
                            ?: exit.data.scale?.let { PivotPoint(it.origin) }
                    VisibilityPhase.PostExit ->
                        exit.data.scale?.let { PivotPoint(it.origin) }
                            ?: enter.data.scale?.let { PivotPoint(it.origin) }
                    else -> throw NoWhenBranchMatchedException()
                }
                // With no origin found (no scale in either spec, or a null owner while Visible),
                // the pivot falls back to CENTER.
                PivotPoint(origin?.packedValue ?: PivotPoint.CENTER)
            }
            4 -> {
                val node = p1 as FocusNode
                var result = false
                // The search's starting node is never accepted, reaching the tree root is an
                // error, and any other node is judged by the predicate stored in blockFilter.
                if (node != owner as FocusNode?) {
                    if (node == (key as FocusTree).rootNode) {
                        error("Focus search landed at the root.")
                    }
                    @Suppress("UNCHECKED_CAST")
                    result = (blockFilter as Function1<FocusNode, Boolean>).invoke(node)
                }
                result
            }
            else -> {
                // Here p1 tells whether a click happened; false only resumes the player passed as
                // blockFilter.
                if (p1 as Boolean) {
                    val session = owner as AdSession
                    val source = key as ClickSource
                    val adView = session.adView as AdPlayerView
                    // Only label clicks send click tracking, one launched job per ClickEvent in
                    // the model.
                    if (source == ClickSource.Label) {
                        val model = adView.adModel
                        if (model != null) {
                            for (event in model.events.filterIsInstance<ClickEvent>()) {
                                SharedHelpers.launch(adView, null, null, TrackEventJob(adView, event, null, 18), 3)
                            }
                        }
                    }
                    val model = adView.adModel
                    if (model != null) {
                        // Every link that is not click-through and has a uri is pinged, one job
                        // each.
                        val uris = model.links.filter { it.type != LinkType.through }.mapNotNull { it.uri }
                        for (uri in uris) {
                            SharedHelpers.launch(adView, null, null, PingUrlJob(adView, uri, null, 0), 3)
                        }
                    }
                    val current = adView.adModel
                    if (current != null) {
                        // Only the first click-through link is opened; without one, nothing below
                        // runs, so no close or pause happens.
                        val uri = current.links.firstOrNull { it.type == LinkType.through }?.uri
                        if (uri != null) {
                            // A registered onClickThrough callback opens the link itself;
                            // otherwise a VIEW intent is started.
                            val onClickThrough = (adView.listener as AdCallbacks?)?.onClickThrough
                            if (onClickThrough != null) {
                                onClickThrough.invoke(uri.toString())
                            } else {
                                val intent = Intent()
                                intent.setAction("android.intent.action.VIEW")
                                intent.setData(uri)
                                // Nothing can open the link, so the click is not handled further
                                if (intent.resolveActivity(adView.context.packageManager) == null) {
                                    return Unit
                                }
                                adView.context.startActivity(intent)
                            }
                            // The flag defaults to false and follows the first CloseOnClickOption
                            // in the freshly read model.
                            var closeOnClick = false
                            val latest = adView.adModel
                            if (latest != null) {
                                val option = latest.events.filterIsInstance<CloseOnClickOption>().firstOrNull()
                                if (option != null) {
                                    closeOnClick = option.enabled
                                }
                            }
                            adView.closeOnClick = closeOnClick
                            // Closing runs the listener's close handler, sends close and finishes
                            // the session; otherwise the session sends pause and the layer view is
                            // notified.
                            if (closeOnClick) {
                                (adView.listener as AdCallbacks?)?.closeHandler?.run(CloseAction(adView))
                                session.sendEvent(AdEvent.close)
                                session.finish()
                            } else {
                                session.sendEvent(AdEvent.pause)
                                (session.layerView as PlayerLayerView?)?.a()
                            }
                        }
                    }
                } else {
                    (blockFilter as AdPlayerView).resume()
                }
                Unit
            }
        }
    }
}
