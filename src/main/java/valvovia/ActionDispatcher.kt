/*
 * Runs one deferred operation chosen by id on target, returning Any? so every branch fits a single
 * () -> Any? type. Each branch casts target to the type it needs, so a wrong id and target pairing
 * fails with a ClassCastException only when invoke runs. Ids 0–8 pass a node to a dispatch method
 * on one of its own fields. The rest read a value, build a parameter map, compute a fade alpha,
 * send a RemoteAction's intent or run a nested dispatcher. Any id outside 0–28, negatives
 * included, takes the final branch.
 */
package valvovia

import com.belroro.repositories.models.Video

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import com.dorsaren.sdk.model.PeeringMode
import com.belroro.repositories.source.network.api.CatalogueType

/**
 * Deferred action: [id] selects what is done with [target] when invoked.
 */
class ActionDispatcher(
    @JvmField val id: Int,
    @JvmField val target: Any?,
) : () -> Any? {

    /**
     * The result type depends on the branch, for example Unit, Long, Boolean, Float or a Map.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val node = target as HandlerNode
                node.handler.dispatch(node)
                // Unit is returned explicitly so the branch's value never depends on what dispatch
                // returns.
                Unit
            }
            1 -> {
                val node = target as CallbackNode
                node.callback.dispatch(node)
                Unit
            }
            2 -> {
                val node = target as ListenerNode
                node.listener.dispatch(node)
                Unit
            }
            3 -> {
                val node = target as ObserverNode
                node.observer.dispatch(node)
                Unit
            }
            4 -> {
                val node = target as ReceiverNode
                node.receiver.dispatch(node)
                Unit
            }
            5 -> {
                val node = target as NotifierNode
                node.notifier.dispatch(node)
                Unit
            }
            6 -> {
                val node = target as ReporterNode
                node.reporter.dispatch(node)
                Unit
            }
            7 -> {
                val node = target as DelegateNode
                node.delegate.dispatch(node)
                Unit
            }
            8 -> {
                val node = target as SubscriberNode
                node.subscriber.dispatch(node)
                Unit
            }
            9 -> (target as SubControlState).scrollToPosition
            10 -> {
                val dispatcher = target as ActionDispatcher
                // The nested result must be a non-null Number, and toLong() drops any fraction, so
                // 2.7f is logged and returned as 2.
                val value = (dispatcher.invoke() as Number).toLong()
                AdLogger.d(value.toString())
                value
            }
            11 -> {
                // The nullable cast lets a null target through, and then nothing happens, as it
                // also does when no modeListener is set.
                val peeringMode = target as PeeringMode?
                if (peeringMode != null) {
                    PeeringController.modeListener?.onModeChanged(peeringMode)
                }
                Unit
            }
            12 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // On API 34 and above the intent is sent with options built from
                // ActivityOptions.makeBasic(), and a CanceledException is caught and passed on
                // with the tag "TextClassification". Older versions call the plain send() with no
                // catch.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.forSend(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        io.sentry.config.a.p(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e",
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            13 -> {
                val node = target as TraversalNode
                // When o is false an empty sequence is returned instead, so callers can iterate
                // either way.
                if (node.o) ComposeScreens.createFilteredSequence(node) else emptySequence<Any?>()
            }
            14 -> TransitionSize((target as lm7).b())
            15 -> {
                val item = target as SelectableItem
                val itemKey = item.itemKey
                // With no selection, selection?.entry?.key is null, so the result is true only if
                // itemKey is also null.
                val selection = item.selectionState.value as Selection?
                itemKey == selection?.entry?.key
            }
            16 -> UiHelpers.buildSeasonParams((target as Video).id)
            17 -> mapOf("trailerId" to (target as Trailer).id)
            18 -> {
                val episodeId = (target as DownloadVideoWithState).video.id
                mapOf(
                    "name" to ClickTarget.CancelDownload.analyticsName,
                    "episodeId" to episodeId,
                )
            }
            19 -> (target as ItemList).items.size
            20 -> target as Map<*, *>
            21 -> (target as UserFrequencyManager).dbHelper.writableDatabase
            22 -> {
                val listType = ((target as CatalogViewModel).stateFlow.value as VideoCatalogueUiState).listType
                // With no else branch this when must be exhaustive, so a new ActionTarget value
                // needs a CatalogueType here before the code compiles.
                val type = when (listType) {
                    ActionTarget.SMALL -> CatalogueType.Small
                    ActionTarget.BIG -> CatalogueType.Big
                }
                mapOf("catalogueType" to type)
            }
            23 -> {
                val catalogEventItemClick = target as CatalogEventItemClick
                val contentId = catalogEventItemClick.item.id
                val index = catalogEventItemClick.index
                // LinkedHashMap keeps insertion order, so the entries come out as name, contentId,
                // then index.
                val params: MutableMap<String, Any?> = LinkedHashMap(
                    mapOf(
                        "name" to ClickTarget.Card.analyticsName,
                        "contentId" to contentId,
                    ),
                )
                params["index"] = index
                params
            }
            24 -> {
                val state = target as FadeState
                // Fading starts once the position passes 85% of the limit.
                val threshold = state.limit.read() * 0.85f
                val position = state.position
                var alpha = 1.0f
                if (position.read() > threshold) {
                    // Alpha falls linearly from 1 at the threshold to 0 at the limit. With limit
                    // 100 the threshold is 85, and position 92.5 gives 1 - 7.5 / 15 = 0.5.
                    alpha = 1.0f - (position.read() - threshold) / (state.limit.read() - threshold)
                    // Written as !(0 < alpha) so that values at or below 0, such as a position
                    // past the limit, and NaN are all clamped to 0.
                    if (!(0.0f < alpha)) {
                        alpha = 0.0f
                    }
                }
                alpha
            }
            25 -> {
                val player = (target as PlaybackController).player
                // With no player the buffered duration reads as 0.
                player?.totalBufferedDuration ?: 0L
            }
            26 -> {
                // first() throws NoSuchElementException when no ProviderRegistry is present, and
                // the provider found for PlayerService is a function whose result is cast to
                // PlayerService.
                val providers = (target as PlayerHelper).providers as Iterable<*>
                providers.filterIsInstance<ProviderRegistry>()
                    .first()
                    .findProvider(PlayerService::class)
                    .invoke() as PlayerService
            }
            27 -> {
                (target as PlayerEvent.ShowWarningDialog).primaryAction.invoke()
                Unit
            }
            28 -> mapOf("episodeId" to (target as HistoryEntity).episodeId)
            else -> {
                // Product ids are joined with a comma and a space, so ids a and b become "a, b".
                val purchase = target as WatchingPurchaseEntity
                mapOf(
                    "productIds" to purchase.productIds.joinToString(", "),
                    "contentId" to purchase.contentId,
                )
            }
        }
    }
}
